package tormedor.kongzhongwl.top.http;

import com.caltania.library.http.RetrofitUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.net.URI;

public class ApiUtils {
    private static UserApi userApi;
    private static MineApi mineApi;
    public static UserApi getUserApi() {
        if (userApi == null) {
            userApi = RetrofitUtils.getInstance().getRetrofit(baseUrl()).create(UserApi.class);
        }
        return userApi;
    }
    public static MineApi getMineApi(){
        if (mineApi==null){
            mineApi = RetrofitUtils.getInstance().getRetrofit(baseUrl()).create(MineApi.class);
        }
        return mineApi;
    }

    /** The backend's address: the system property api.url when given (the stand-in), else the one named here. */
    public static String baseUrl() {
        return System.getProperty("api.url", "http://203.0.113.1:8022/");
    }

    /** Qiniu upload setting: with api.url given, uploads go to that host; otherwise Qiniu's own zones. */
    public static Configuration uploadConfig() {
        String url = System.getProperty("api.url");
        if (url == null) return new Configuration.Builder().build();
        // no upload statistics to Qiniu's log host either
        com.qiniu.android.collect.Config.isUpload = false;
        URI uri = URI.create(url);
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return new Configuration.Builder().zone(new FixedZone(new String[]{host})).build();
    }
}
