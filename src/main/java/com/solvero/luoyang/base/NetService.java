package com.solvero.luoyang.base;

import com.solvero.luoyang.base.db.UserDataBean;
import com.solvero.luoyang.home.bean.AllApplyBean;
import com.solvero.luoyang.home.bean.HomeBannerBean;
import com.solvero.luoyang.home.bean.HomeDetailBean;
import com.solvero.luoyang.home.bean.HomeIconBean;
import com.solvero.luoyang.home.bean.HomeNewsTabBean;
import com.solvero.luoyang.home.bean.HomeNoticeBean;
import com.solvero.luoyang.home.bean.HomeVideoBean;
import com.solvero.luoyang.home.bean.NewsBean;
import com.solvero.luoyang.home.bean.WeatherBean;
import com.solvero.luoyang.im.CloseRoomBean;
import com.solvero.luoyang.im.TipsMsgBean;
import com.solvero.luoyang.im.UpLoadFileBean;
import com.solvero.luoyang.live.bean.AddFansBean;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.AnchorStatusBean;
import com.solvero.luoyang.live.bean.AppealProcessBean;
import com.solvero.luoyang.live.bean.ApplyAnchorBean;
import com.solvero.luoyang.live.bean.CloseLiveBean;
import com.solvero.luoyang.live.bean.CreateLiveBean;
import com.solvero.luoyang.live.bean.EditAppealBean;
import com.solvero.luoyang.live.bean.IsAttentionAnchorBean;
import com.solvero.luoyang.live.bean.LikeBean;
import com.solvero.luoyang.live.bean.LiveLabelBean;
import com.solvero.luoyang.live.bean.LiveListBean;
import com.solvero.luoyang.live.bean.LiveTopicBean;
import com.solvero.luoyang.live.bean.MyFansBean;
import com.solvero.luoyang.live.bean.ReportReasonListBean;
import com.solvero.luoyang.live.bean.ReportResultBean;
import com.solvero.luoyang.live.bean.SendSmsBean;
import com.solvero.luoyang.live.model.MyVideoListBean;
import com.solvero.luoyang.login.bean.ExistsRegisterBean;
import com.solvero.luoyang.login.bean.VerifycodeBean;
import com.solvero.luoyang.my.bean.ReviseBean;
import com.solvero.luoyang.my.bean.UploadBean;
import com.solvero.luoyang.vlog.UploadImageBean;
import com.solvero.luoyang.vlog.VideoGetSignBean;
import com.solvero.luoyang.vlog.VideoMessageBean;
import com.solvero.luoyang.vlog.bean.VideoTypeBean;
import com.solvero.luoyang.work.bean.DeptKindBean;
import com.solvero.luoyang.work.bean.GovernmentBulletinBean;
import com.solvero.luoyang.work.bean.ThemeKindBean;
import com.solvero.luoyang.work.ui.SelectAddressActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetService {

    //注册
    @Headers("Content-Type:application/json")
    @POST("OAUTH/oauth2/register")
    Observable<UserDataBean> getRegister(@Body RequestBody requestBody);

    //获取验证码登录
    @Headers("Content-Type:application/json")
    @POST("OAUTH/oauth2/loginByCode")
    Observable<UserDataBean> getCodeLogin(@Body RequestBody requestBody);

    //验证码是否正确
    @POST("OAUTH/oauth2/is_code")
    Observable<VerifycodeBean> getIsCode(@Body RequestBody requestBody);

    //密码登录
    @POST("OAUTH/oauth2/loginByPassword")
    Observable<UserDataBean> getPswLogin(@Body RequestBody requestBody);

    //判断账号是否注册
    @POST("OAUTH/user/is_exists")
    Observable<ExistsRegisterBean> getPhoneExits(@Body RequestBody requestBody);

    //发送验证码
    @POST("OAUTH/oauth2/sendSms")
    Observable<VerifycodeBean> getVerifyCode(@Body RequestBody requestBody);


    /**
     * No header is forced here, so the request uses whatever media type the caller's RequestBody
     * carries.
     */
    @POST("api/v1_0/News/GetMainNewsList")
    Observable<NewsBean> getNewsList(@Body RequestBody requestBody);

    /**
     * Unlike the news list call, this one fixes a JSON content type with charset utf-8, overriding
     * the body's own, and asks for a JSON reply.
     */
    @Headers({"Content-Type:application/json;charset=utf-8", "Accept:application/json"})
    @POST("api/v1_0/News/GetNewsInfo")
    Observable<HomeDetailBean> getNewhomeDetail(@Body RequestBody requestBody);

    // 获取天气预报 城市搜索
    @GET("weather/getByCityName?")
    Observable<WeatherBean> getWeatherData(@Query("city") String city);

    /**
     * 获取主页banner
     **/
    @POST("banner/appSelectList")
    Observable<HomeBannerBean> getHomeHeaderBanner(@Body RequestBody requestBody);

    /**
     * 获取主页公告列表
     * **/
    @POST("notice/appSelectList")
    Observable<HomeNoticeBean> getHomeNotice(@Body RequestBody requestBody);

    /**
     * 获取主页图标
     * **/
    @POST("shortcut/appSelectList1")
    Observable<HomeIconBean> getHomeIcon(@Body RequestBody requestBody);

    @POST("api/v1_0/Channel/NewsTopChannelList")
    Observable<HomeNewsTabBean> getHomeNewsTab(@Body RequestBody requestBody);

    /**
     * This path is shortcut/appSelectList, while getHomeIcon uses shortcut/appSelectList1. They
     * are separate endpoints with different response beans.
     */
    @POST("shortcut/appSelectList")
    Observable<AllApplyBean> getAllApply(@Body RequestBody requestBody);

    /**
     * As with every Observable here, the request is sent only when subscribed, and again for each
     * new subscription.
     */
    @POST("userVideo/topVideo")
    Observable<HomeVideoBean> getVideoList(@Body RequestBody requestBody);
    // 保存vlog信息
    @POST("userVideo/save ")
    Observable<VideoMessageBean> getVideoMessage(@Body RequestBody requestBody);
    //vlog视频类型
    @Multipart
    @POST("videoType/selectVideoType")
    Observable<VideoTypeBean> getVideoType(@Part List<MultipartBody.Part> parts);

    // 更改信息
    @POST("OAUTH/user/updateById")
    Observable<ReviseBean> ReviseInfo(@Body RequestBody requestBody);

    // 视频获取签名
    @Multipart
    @POST("vod/getSign")
    Observable<VideoGetSignBean> getVideoSign(@Part List<MultipartBody.Part> parts);

    // 视频、vlog获取封面图接口
    @Multipart
    @POST("file/upload")
    Observable<UploadImageBean> uploadVideoimage(@Part List<MultipartBody.Part> parts);
    // 视频文件上传
    @Multipart
    @POST("/file/uploads")
    Observable<UpLoadFileBean> uploadVideoFile(@Part List<MultipartBody.Part> parts);

    // 图片上传接口 举报功能
    @Multipart
    @POST("/file/uploadFiles")
    Call<UpLoadFileBean> ReportUploadFiles(@Part List<MultipartBody.Part> parts);
    // 图片上传接口
    @Multipart
    @POST("file/upload")
    Observable<UploadBean> uploadFiles(@Part List<MultipartBody.Part> parts);

    // 政务排行数据
    @POST("AFFAIRS/gmBulletin/listGovernmentBulletin")
    Observable<GovernmentBulletinBean> getGovernmentBulletinList(@Body RequestBody requestBody);

    // 部门分类数据
    @POST("AFFAIRS/paDepartment/listDepartmentSort")
    Observable<DeptKindBean> getDeptList(@Body RequestBody requestBody);

    // 主题分类数据
    @POST("AFFAIRS/paTheme/listThemeSort")
    Observable<ThemeKindBean> getThemeList(@Body RequestBody requestBody);

    // 调查上报 图片上传接口
    @Multipart
    @POST("/file/uploadFiles")
    Observable<UpLoadFileBean> addCommodityUploadFiles(@Part List<MultipartBody.Part> parts);

    // 省市区接口
    @Multipart
    @POST("area/select")
    Observable<SelectAddressActivity> getSelectAddressList(@Body RequestBody requestBody);

    // 上传个人通讯录数据
    @POST("addressBook/save")
    Observable<TipsMsgBean> uploadContanctsFile(@Body RequestBody requestBody);

    // 判断是否已是主播
    @GET("app/live/liveAnchorApply/hasAnchor")
    Observable<AnchorStatusBean> getAnchorStatus(@QueryMap Map<String, Object> map);

    // 关闭  RTC 房间
    @POST("rtc/closeRoom")
    Observable<CloseRoomBean> getCloseRoom(@Body RequestBody requestBody);

    // 关闭直播
    @POST("app/live/liveBroadCast/close")
    Call<CloseLiveBean> getCloseLive(@Body RequestBody requestBody);

    // 修改直播观看数和点赞数
    @POST("app/live/liveRecord/updateByWatchNumAndLikeNum")
    Call<CloseLiveBean> getLiveNum(@Body RequestBody requestBody);

    // 判断用户是否关注主播
    @POST("app/live/liveAttention/isOrNOtAttention")
    Call<IsAttentionAnchorBean> getIsAttentionAnchor(@Body RequestBody requestBody);

    // 主播关注
    @POST("app/live/liveAttention/attention")
    Call<CloseLiveBean> getAttentionAnchor(@Body RequestBody requestBody);

    // 主播取消关注
    @POST("app/live/liveAttention/cancel")
    Call<CloseLiveBean> getCancelAttentionAnchor(@Body RequestBody requestBody);

    //查询主播详情
    @GET("app/live/liveAnchorApply/selectAnchor")
    Call<AnchorInfoBean> getAttentionInfo(@QueryMap Map<String, Object> map);

    // 获取申诉进度
    @GET("app/live/liveAppeal/selectAppeal")
    Observable<AppealProcessBean> getAppealProcess(@QueryMap Map<String, Object> map);

    // 意见反馈
    @POST("app/live/liveAdvise/addAdvise")
    Observable<CloseLiveBean> addOpinion(@Body RequestBody requestBody);

    // 修改申诉信息、再次申诉
    @POST("app/live/liveAppeal/insertAppeal")
    Observable<EditAppealBean> getEditAnchorAppeal(@Body RequestBody requestBody);

    // 查询主播详情
    @GET("app/live/liveAnchorApply/selectAnchor")
    Observable<AnchorInfoBean> getAnchorInfo(@QueryMap Map<String, Object> map);

    // 获取举报原因列表
    @POST("app/live/liveReport/listReportCause")
    Call<ReportReasonListBean> getReportReasonList(@Body RequestBody requestBody);

    // 提交举报资料
    @POST("app/live/liveReport/insertReport")
    Call<ReportResultBean> getReportResult(@Body RequestBody requestBody);

    // 开启直播
    @POST("app/live/liveBroadCast/open")
    Observable<CreateLiveBean> getCreateLiveResult(@Body RequestBody requestBody);

    // 获取点赞数
    @GET("app/live/liveRecord/getLikeNum")
    Call<LikeBean> getLiveZanNum(@QueryMap Map<String, Object> map);

    //获取主播列表
    @POST("app/live/liveRecord/queryLiveRecordListByCity")
    Observable<LiveListBean> getLiveListCity(@Body RequestBody requestBody);

    //获取关注列表
    @POST("app/live/liveRecord/queryLiveRecordListByAttention")
    Observable<LiveListBean> getLiveListAttention(@Body RequestBody requestBody);

    //直播标签通用接口
    @POST("app/live/liveModuleLabel/list")
    Observable<LiveLabelBean> getLiveLabelList(@Body RequestBody requestBody);

    //直播后推荐列表
    @POST("app/live/liveRecord/queryHotLiveRecordList")
    Observable<LiveListBean> getAudienceRecommendList(@Body RequestBody requestBody);

    //获取直播帖子标签接口
    @POST("app/live/liveModuleLabel/childList")
    Observable<LiveTopicBean> getLiveTopicLabelList(@Body RequestBody requestBody);

    // 获取粉丝，计数
    @GET("app/live/liveAttention/addFansCount")
    Observable<AddFansBean> getFansNum(@QueryMap Map<String, Object> map);

    // 关注主播
    @POST("app/live/liveAttention/attention")
    Observable<CloseLiveBean> getAttention(@Body RequestBody requestBody);

    // 取消关注主播
    @POST("app/live/liveAttention/cancel")
    Observable<CloseLiveBean> getCancelAttention(@Body RequestBody requestBody);

    // 判断用户是否关注主播
    @POST("app/live/liveAttention/isOrNOtAttention")
    Observable<IsAttentionAnchorBean> getUserIsAttention(@Body RequestBody requestBody);
    // 主播个人中心->粉丝列表
    @POST("app/live/liveAttention/MyFans")
    Observable<MyFansBean> getCenterFansList(@Body RequestBody requestBody);
    // 主播个人中心->关注列表
    @POST("app/live/liveAttention/MyAttention")
    Observable<MyFansBean> getCenterFollowList(@Body RequestBody requestBody);
    // 移除粉丝
    @POST("app/live/liveAttention/removeFans")
    Observable<CloseLiveBean> removeFans(@Body RequestBody requestBody);
    // 他人粉丝列表
    @POST("app/live/liveAttention/selectOtherFans")
    Observable<MyFansBean> getOtherCenterFansList(@Body RequestBody requestBody);
    // 他人关注列表
    @POST("app/live/liveAttention/selectOtherAttention")
    Observable<MyFansBean> getOtherCenterFollowList(@Body RequestBody requestBody);

    // 发送短信
    @POST("app/live/liveAnchorApply/sendSms")
    Observable<SendSmsBean> getSendSms(@Body RequestBody requestBody);

    // 申请主播
    @POST("app/live/liveAnchorApply/apply")
    Observable<ApplyAnchorBean> getApplyAnchor(@Body RequestBody requestBody);

    // 查询我的开始直播视频列表
    @POST("app/live/liveRecord/getNowLiveRecord")
    Observable<MyVideoListBean> getMyVideoList(@Body RequestBody requestBody);
}
