package tormedor.kongzhongwl.top.ui.activity.circle;

/**
 * 查看大图 of a dynamic or profile: the same pager as PlusImageActivity without deleting; with
 * aseafesa "save" the shown picture can be saved to the gallery.
 */
public class PActivity extends PlusImageActivity {
    @Override
    protected boolean canDelete() {
        return false;
    }
}
