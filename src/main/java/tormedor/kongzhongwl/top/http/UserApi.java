/*
 * Declares POST calls for the HttpClient paths, which Retrofit turns into a working object the
 * first time ApiUtils.getUserApi runs; that object is kept in a static field and returned on later
 * calls. Most methods take a RequestDate wrapper around a typed bean, some send a bean as the
 * whole body, and four send nothing. Nearly every method returns an RxJava
 * Observable<HttpResponse>, which sends its request only when subscribed and again on each new
 * subscription. AssetCertification returns a Retrofit Call instead and selRelByUserId an
 * Observable<String>, so their results are read differently.
 */
package tormedor.kongzhongwl.top.http;

import com.caltania.library.http.HttpResponse;

import tormedor.kongzhongwl.top.bean.AddActUser;
import tormedor.kongzhongwl.top.bean.AddComments;
import tormedor.kongzhongwl.top.bean.AddFriendBean;
import tormedor.kongzhongwl.top.bean.BuyTicketBean;
import tormedor.kongzhongwl.top.bean.BuyVip;
import tormedor.kongzhongwl.top.bean.CZBean;
import tormedor.kongzhongwl.top.bean.ChangeBgImageBean;
import tormedor.kongzhongwl.top.bean.ChangeInfoBean;
import tormedor.kongzhongwl.top.bean.CircleOperateBean;
import tormedor.kongzhongwl.top.bean.CreateGroupBean;
import tormedor.kongzhongwl.top.bean.DealActBean;
import tormedor.kongzhongwl.top.bean.FirendBean;
import tormedor.kongzhongwl.top.bean.GetFHBean;
import tormedor.kongzhongwl.top.bean.GetRedBean;
import tormedor.kongzhongwl.top.bean.GetRegardBean;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.GroupBeanForSearch;
import tormedor.kongzhongwl.top.bean.LoginBean;
import tormedor.kongzhongwl.top.bean.MyAttentionSearchBean;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.bean.MyTdRequestBean;
import tormedor.kongzhongwl.top.bean.PublishCircleBean;
import tormedor.kongzhongwl.top.bean.QueryDynamicDetailed;
import tormedor.kongzhongwl.top.bean.QueryNearDynamic;
import tormedor.kongzhongwl.top.bean.RegsitBean;
import tormedor.kongzhongwl.top.bean.RenZhengBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearNearByBean;
import tormedor.kongzhongwl.top.bean.SearchMyGroupBean;
import tormedor.kongzhongwl.top.bean.SearchMyOrder;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.SelActiv;
import tormedor.kongzhongwl.top.bean.SelActiveByUser;
import tormedor.kongzhongwl.top.bean.SendRedBean;
import tormedor.kongzhongwl.top.bean.SetOnLineBean;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.TXZHBean;
import tormedor.kongzhongwl.top.bean.TureToAddBean;
import tormedor.kongzhongwl.top.bean.UpDataPwdBean;
import tormedor.kongzhongwl.top.bean.UpDataPwdPhoneBean;
import tormedor.kongzhongwl.top.bean.UserTag;
import tormedor.kongzhongwl.top.bean.VailPhoneBean;
import tormedor.kongzhongwl.top.bean.WhoLookMeRequestBean;
import tormedor.kongzhongwl.top.bean.YCGlBean;
import tormedor.kongzhongwl.top.bean.cancelBean;
import tormedor.kongzhongwl.top.bean.fenBean;
import tormedor.kongzhongwl.top.entity.ActivityBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * queryNearDynamic and nearGroup, further down, send the same RequestDate<QueryNearDynamic>
     * body to different paths.
     */
    @POST(HttpClient.QUERYNEARDYNAMIC)
    Observable<HttpResponse> queryNearDynamic(@Body RequestDate<QueryNearDynamic> data);

    @POST(HttpClient.QUERYDYNAMIC)
    Observable<HttpResponse> queryDynamic(@Body RequestDate<MyAttentionUserInfo> data);

    @POST(HttpClient.addActUser)
    Observable<HttpResponse> addActUser(@Body RequestDate<AddActUser> data);

    @POST(HttpClient.addActive)
    Observable<HttpResponse> addActive(@Body RequestDate<ActivityBean> data);

    /**
     * delRela and vipYY both send RequestDate<cancelBean>, to different paths.
     */
    @POST(HttpClient.delRela)
    Observable<HttpResponse> delRela(@Body RequestDate<cancelBean> data);

    /**
     * Sends AddFriendBean as the whole body; the matching call tureToAddFriedn does the same with
     * TureToAddBean.
     */
    @POST(HttpClient.ADDFRIEND)
    Observable<HttpResponse> addFriend(@Body AddFriendBean data);

    @POST(HttpClient.GROUPFLAG)
    Observable<HttpResponse> getGorupFlag();

    /**
     * validPhone and validPhone1 share one path and differ in body: RequestDate<SmsBean> here, a
     * bare VailPhoneBean in the next.
     */
    @POST(HttpClient.VALIDPHONE)
    Observable<HttpResponse> validPhone(@Body RequestDate<SmsBean> data);

    @POST(HttpClient.VALIDPHONE)
    Observable<HttpResponse> validPhone1(@Body VailPhoneBean data);

    @POST(HttpClient.send_sms)
    Observable<HttpResponse> sendSms(@Body RequestDate<SmsBean> data);

    @POST(HttpClient.near_user)
    Observable<HttpResponse> nearUser(@Body RequestDate<SearNearByBean> data);

    /**
     * horesRz, carRz and cardRZ all post a RequestDate<RenZhengBean> and differ only in path.
     */
    @POST(HttpClient.HORSERZ)
    Observable<HttpResponse> horesRz(@Body RequestDate<RenZhengBean> data);

    /**
     * Posts with no body, like getQiNiuToken and getKfqh.
     */
    @POST(HttpClient.GETVIPLIST)
    Observable<HttpResponse> getVipList();

    @POST(HttpClient.DDCOMMENTS)
    Observable<HttpResponse> addComments(@Body RequestDate<AddComments> data);

    /**
     * Returns a Retrofit Call<String> instead of an Observable, so the caller starts it with
     * execute() or enqueue(). A Call runs only once; clone() it to send the request again. The raw
     * RequestDate accepts any payload type.
     */
    @POST(HttpClient.AssetCertification)
    Call<String> AssetCertification(@Body RequestDate data);

    @POST(HttpClient.queryDynamicDetailed)
    Observable<HttpResponse> queryDynamicDetailed(@Body RequestDate<QueryDynamicDetailed> data);

    @POST(HttpClient.SELACTIVEBYUSER)
    Observable<HttpResponse> selActiveByUser(@Body RequestDate<SearchMyOrder> data);

    @POST(HttpClient.saveRela)
    Observable<HttpResponse> saveRela(@Body RequestDate<fenBean> data);

    @POST(HttpClient.REGISTER)
    Observable<HttpResponse> register(@Body RequestDate<RegsitBean> data);

    @POST(HttpClient.PWD_LOGIN)
    Observable<HttpResponse> pwdLogin(@Body RequestDate<LoginBean> data);

    @POST(HttpClient.QIniu_Token)
    Observable<HttpResponse> getQiNiuToken();

    @POST(HttpClient.SEARCH_USER)
    Observable<HttpResponse> searchUser(@Body SearchUserBean data);

    /**
     * Shares its path with MineApi.getUserInfo but wraps the nested GetUserInfoBean.DataBean in
     * RequestDate instead of sending the outer bean.
     */
    @POST(HttpClient.find_user_info)
    Observable<HttpResponse> getUserByIdAndUname(@Body RequestDate<GetUserInfoBean.DataBean> data);

    @POST(HttpClient.update_USER)
    Observable<HttpResponse> updaUser(@Body RequestDate<ChangeInfoBean> data);

    @POST(HttpClient.CARRZ)
    Observable<HttpResponse> carRz(@Body RequestDate<RenZhengBean> data);

    @POST(HttpClient.CARDRZ)
    Observable<HttpResponse> cardRZ(@Body RequestDate<RenZhengBean> data);

    @POST(HttpClient.SEARCHGROUP)
    Observable<HttpResponse> searchGroup(@Body GroupBeanForSearch data);

    //领取红包
    @POST(HttpClient.GETRED)
    Observable<HttpResponse> getRed(@Body GetRedBean data);

    @POST(HttpClient.GETREDLIST)
    Observable<HttpResponse> getRedList(@Body RequestDate<GetFHBean> data);

    @POST(HttpClient.REGARDFEN)
    Observable<HttpResponse> getRegard(@Body RequestDate<GetRegardBean> data);

    @POST(HttpClient.saveOrupdate)
    Observable<HttpResponse> saveOrupdate(@Body RequestDate<ChangeBgImageBean> data);

    @POST(HttpClient.CREATEGROUP)
    Observable<HttpResponse> createGroup(@Body CreateGroupBean data);

    @POST(HttpClient.YCQCY)
    Observable<HttpResponse> yc(@Body RequestDate<YCGlBean> data);

    @POST(HttpClient.SENDRED)
    Observable<HttpResponse> sendRed(@Body SendRedBean data);

    @POST(HttpClient.GETUSERBYTOKEN)
    Observable<HttpResponse> getUserByToken(@Body GetUserByToken data);

    @POST(HttpClient.CZ)
    Observable<HttpResponse> cz(@Body RequestDate<CZBean> data);

    @POST(HttpClient.MyTD)
    Observable<HttpResponse> myTd(@Body RequestDate<MyTdRequestBean> data);

    @POST(HttpClient.TX)
    Observable<HttpResponse> tx(@Body RequestDate<TXZHBean> data);

    /**
     * getSy and myTd share the RequestDate<MyTdRequestBean> body, just as tx and txzh share
     * RequestDate<TXZHBean>.
     */
    @POST(HttpClient.getSY)
    Observable<HttpResponse> getSy(@Body RequestDate<MyTdRequestBean> data);

    @POST(HttpClient.TXZH)
    Observable<HttpResponse> txzh(@Body RequestDate<TXZHBean> data);

    /**
     * Posts to the same path as updatePwd, through CHANGEPPP, yet takes a RequestDate<BuyVip>;
     * MineApi.bugVip uses BuyVip too.
     */
    @POST(HttpClient.CHANGEPPP)
    Observable<HttpResponse> changePwdNew(@Body RequestDate<BuyVip> data);

    /**
     * selActiv, selActivOfficial and selActivInfoOfficial all take RequestDate<SelActiv> and
     * differ only in path.
     */
    @POST(HttpClient.selActiv)
    Observable<HttpResponse> selActiv(@Body RequestDate<SelActiv> data);

    @POST(HttpClient.selActivOfficial)
    Observable<HttpResponse> selActivOfficial(@Body RequestDate<SelActiv> data);

    @POST(HttpClient.deaActivity)
    Observable<HttpResponse> dealAct(@Body RequestDate<DealActBean> data);

    @POST(HttpClient.selActivinfo_official)
    Observable<HttpResponse> selActivInfoOfficial(@Body RequestDate<SelActiv> data);

    @POST(HttpClient.NEARGROUP)
    Observable<HttpResponse> nearGroup(@Body RequestDate<QueryNearDynamic> data);

    /**
     * Takes the same RequestDate<AddActUser> body as addActUser, posted to a different path.
     */
    @POST(HttpClient.endAct)
    Observable<HttpResponse> endAct(@Body RequestDate<AddActUser> data);

    @POST(HttpClient.buyTicket)
    Observable<HttpResponse> baoming(@Body RequestDate<BuyTicketBean> data);

    /**
     * The payload is a bare Integer inside RequestDate rather than a bean.
     */
    @POST(HttpClient.DELDYNAMIC)
    Observable<HttpResponse> delDynamic(@Body RequestDate<Integer> data);

    @POST(HttpClient.GROUPFLAG)
    Observable<HttpResponse> queryTag(@Body RequestDate data);

    @POST(HttpClient.SAVELABLE)
    Observable<HttpResponse> addTag(@Body RequestDate<UserTag> data);

    /**
     * Posts the same RequestDate<SearNearByBean> as nearUser, to the path in UPDATE_USER_ADDRESS.
     */
    @POST(HttpClient.UPDATE_USER_ADDRESS)
    Observable<HttpResponse> addNear(@Body RequestDate<SearNearByBean> data);

    /**
     * Raw RequestDate body posted to the path held in DELDYNAMIC_WITH_ATTEN.
     */
    @POST(HttpClient.DELDYNAMIC_WITH_ATTEN)
    Observable<HttpResponse> queryDynamicWithAtten(@Body RequestDate data);

    /**
     * updaThumbQById and updaThumb take the same RequestDate<CircleOperateBean> and differ only in
     * path.
     */
    @POST(HttpClient.updaThumbQById)
    Observable<HttpResponse> updaThumbQById(@Body RequestDate<CircleOperateBean> data);

    @POST(HttpClient.TURETOADDFRIEND)
    Observable<HttpResponse> tureToAddFriedn(@Body TureToAddBean data);

    /**
     * updatePwdFoPhone and updatePwd send bare beans, with no RequestDate wrapper.
     */
    @POST(HttpClient.UPDATAPWDFORPHONE)
    Observable<HttpResponse> updatePwdFoPhone(@Body UpDataPwdPhoneBean data);

    @POST(HttpClient.UPDATAPWD)
    Observable<HttpResponse> updatePwd(@Body UpDataPwdBean data);

    @POST(HttpClient.GETFRIENDLIST)
    Observable<HttpResponse> getFriendList(@Body FirendBean bean);

    @POST(HttpClient.RELEASE)
    Observable<HttpResponse> release(@Body RequestDate<PublishCircleBean> data);

    @POST(HttpClient.UPDATHUMB)
    Observable<HttpResponse> updaThumb(@Body RequestDate<CircleOperateBean> data);

    @POST(HttpClient.VIPYY)
    Observable<HttpResponse> vipYY(@Body RequestDate<cancelBean> data);

    @POST(HttpClient.GETKFZH)
    Observable<HttpResponse> getKfqh();

    @POST(HttpClient.ONLINE)
    Observable<HttpResponse> onLineSetting(@Body RequestDate<SetOnLineBean> data);

    @POST(HttpClient.WHOLOOKSME)
    Observable<HttpResponse> whoLooksMe(@Body RequestDate<WhoLookMeRequestBean> data);

    /**
     * Returns Observable<String>, while the next method, on the same path, returns
     * Observable<HttpResponse> and sends a bare MyAttentionSearchBean body. Subscribers of each
     * get the response in a different form.
     */
    @POST(HttpClient.FINDMYDEAR)
    Observable<String> selRelByUserId(@Body RequestDate<SelActiveByUser> data);

    @POST(HttpClient.FINDMYDEAR)
    Observable<HttpResponse> getMyAttentionUser(@Body MyAttentionSearchBean data);

    @POST(HttpClient.MYGROUP)
    Observable<HttpResponse> myGroup(@Body SearchMyGroupBean data);

}
