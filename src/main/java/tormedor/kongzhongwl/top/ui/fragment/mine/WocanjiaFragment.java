/*
 * WofabuFragment's screen with only the orderType hook changed, returning 3.
 */
package tormedor.kongzhongwl.top.ui.fragment.mine;

/**
 * 我参加: 订单类型 3, 其余同 WofabuFragment.
 */
public class WocanjiaFragment extends WofabuFragment {

    @Override
    protected int orderType() {
        return 3;
    }
}
