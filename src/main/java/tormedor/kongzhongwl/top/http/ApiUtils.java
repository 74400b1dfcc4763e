package tormedor.kongzhongwl.top.http;

import com.caltania.library.http.RetrofitUtils;

public class ApiUtils {
    private static UserApi userApi;
    private static MineApi mineApi;
    public static UserApi getUserApi() {
        if (userApi == null) {
            userApi = RetrofitUtils.getInstance().getRetrofit("http://203.0.113.1:8022/").create(UserApi.class);
        }
        return userApi;
    }
    public static MineApi getMineApi(){
        if (mineApi==null){
            mineApi = RetrofitUtils.getInstance().getRetrofit("http://203.0.113.1:8022/").create(MineApi.class);
        }
        return mineApi;
    }
}
