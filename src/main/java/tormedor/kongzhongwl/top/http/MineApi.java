/*
 * Declares POST calls that Retrofit implements when ApiUtils.getMineApi first calls
 * create(MineApi.class); that single object is then kept in a static field and reused. Each path
 * comes from MineHttpClient, and each argument is sent as the request body through the converter
 * of the Retrofit instance that RetrofitUtils supplies. Every method declares HttpResponse as its
 * result type, wrapped in an RxJava Observable. That Observable sends nothing until subscribed,
 * and each new subscription issues the request again.
 */
package tormedor.kongzhongwl.top.http;

import com.caltania.library.http.HttpResponse;

import tormedor.kongzhongwl.top.bean.BuyVip;
import tormedor.kongzhongwl.top.bean.ChangeGroupBean;
import tormedor.kongzhongwl.top.bean.CltoGroup;
import tormedor.kongzhongwl.top.bean.GETFriendBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.GetUserWalletBean;
import tormedor.kongzhongwl.top.bean.GetjyjlBean;
import tormedor.kongzhongwl.top.bean.GroupUseBean;
import tormedor.kongzhongwl.top.bean.HBean;
import tormedor.kongzhongwl.top.bean.JYBean;
import tormedor.kongzhongwl.top.bean.MoneyRzBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SendBean;
import tormedor.kongzhongwl.top.bean.SettingGlBean;
import tormedor.kongzhongwl.top.bean.SystemGetBean;
import tormedor.kongzhongwl.top.bean.TuiJianBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineApi {
    @POST(MineHttpClient.SETTINGGL)
    Observable<HttpResponse> setGL(@Body RequestDate<SettingGlBean> data);

    @POST(MineHttpClient.DELETEGL)
    Observable<HttpResponse> qxgl(@Body RequestDate<SettingGlBean> data);

    @POST(MineHttpClient.HUANBANG)
    Observable<HttpResponse> huanbang(@Body RequestDate<HBean> data);

    @POST(MineHttpClient.JOINGROUP)
    Observable<HttpResponse> joinGroup(@Body RequestDate<GroupUseBean> data);

    @POST(MineHttpClient.QZSQLIST)
    Observable<HttpResponse> qzsq(@Body RequestDate<SystemGetBean> data);

    @POST(MineHttpClient.CLADD)
    Observable<HttpResponse> cljq(@Body RequestDate<CltoGroup> data);

    @POST(MineHttpClient.SENDMESSAGE)
    Observable<HttpResponse> addSend(@Body RequestDate<SendBean> data);

    /**
     * Unlike most methods here, sends MoneyRzBean as the whole body instead of wrapping it in
     * RequestDate; its path equals HttpClient.AssetCertification.
     */
    @POST(MineHttpClient.YZMYZC)
    Observable<HttpResponse> yzMyMoney(@Body MoneyRzBean data);

    @POST(MineHttpClient.TUIJIAN)
    Observable<HttpResponse> tuijian(@Body RequestDate<TuiJianBean> data);

    @POST(MineHttpClient.USERWALLET)
    Observable<HttpResponse> userWallet(@Body RequestDate<GetUserWalletBean> data);

    @POST(MineHttpClient.SANGROUP)
    Observable<HttpResponse> sanGroup(@Body RequestDate<GroupUseBean> data);

    @POST(MineHttpClient.JYJL)
    Observable<HttpResponse> jyjl(@Body RequestDate<GetjyjlBean> data);

    /**
     * JINYAN and JIEJINYAN take the same RequestDate<JYBean> and differ only in path.
     */
    @POST(MineHttpClient.JINYAN)
    Observable<HttpResponse> JINYAN(@Body RequestDate<JYBean> data);

    @POST(MineHttpClient.JIEJINYAN)
    Observable<HttpResponse> JIEJINYAN(@Body RequestDate<JYBean> data);

    /**
     * Raw RequestDate with no type argument, so any payload type compiles here; the same holds for
     * kfjf below.
     */
    @POST(MineHttpClient.LHGT)
    Observable<HttpResponse> lhgt(@Body RequestDate data);

    @POST(MineHttpClient.GETKF)
    Observable<HttpResponse> kfjf(@Body RequestDate data);

    @POST(MineHttpClient.GETGROUPINFO)
    Observable<HttpResponse> getGroupPeople(@Body RequestDate<ChangeGroupBean> data);

    @POST(MineHttpClient.CHAGNGEGROUP)
    Observable<HttpResponse> changGroup(@Body RequestDate<ChangeGroupBean> data);

    @POST(MineHttpClient.TUIGROUP)
    Observable<HttpResponse> tuiGroup(@Body RequestDate<GroupUseBean> data);

    @POST(MineHttpClient.BUYHUIYUAN)
    Observable<HttpResponse> bugVip(@Body RequestDate<BuyVip> data);

    @POST(MineHttpClient.GETUSERFRIEND)
    Observable<HttpResponse> getFriednnum(@Body RequestDate<GETFriendBean> data);

    /**
     * Posts a bare GetUserInfoBean to the path UserApi.getUserByIdAndUname also uses, where the
     * body is a RequestDate<GetUserInfoBean.DataBean>.
     */
    @POST(MineHttpClient.GETUSERINFO)
    Observable<HttpResponse> getUserInfo(@Body GetUserInfoBean data);

}
