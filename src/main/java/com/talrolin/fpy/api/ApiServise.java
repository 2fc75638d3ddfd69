/*
 * Declares the app's HTTP endpoints as a Retrofit service whose implementation Retrofit generates
 * at runtime. Each method issues a POST to a path relative to the configured base URL and sends
 * the caller's string map as URL query parameters rather than as a form body. The result comes
 * back as an RxJava 1 Observable, which sends no request until something subscribes. All responses
 * except the weather call are wrapped in TReponse, with the model class or list that belongs to
 * that endpoint as its payload. Callers build the parameter map and decide scheduling and error
 * handling.
 */
package com.talrolin.fpy.api;

import com.talrolin.fpy.base.HouseFileListBean;
import com.talrolin.fpy.model.Agreement;
import com.talrolin.fpy.model.AreaFileBean;
import com.talrolin.fpy.model.AreaInfo;
import com.talrolin.fpy.model.BaseHouse;
import com.talrolin.fpy.model.BusinessCardInformation;
import com.talrolin.fpy.model.CheckOldMobile;
import com.talrolin.fpy.model.ChooseRoomBean;
import com.talrolin.fpy.model.City;
import com.talrolin.fpy.model.CityFileBean;
import com.talrolin.fpy.model.Customer;
import com.talrolin.fpy.model.CustomerInfo;
import com.talrolin.fpy.model.Demand;
import com.talrolin.fpy.model.DemandDetails;
import com.talrolin.fpy.model.DemandPosterBean;
import com.talrolin.fpy.model.Dynamic;
import com.talrolin.fpy.model.EducationSchool;
import com.talrolin.fpy.model.Encyclopedias;
import com.talrolin.fpy.model.FamousTeacher;
import com.talrolin.fpy.model.FileBean;
import com.talrolin.fpy.model.FileDetailBean;
import com.talrolin.fpy.model.FollowHouse;
import com.talrolin.fpy.model.FollowUp;
import com.talrolin.fpy.model.HometownCity;
import com.talrolin.fpy.model.HotSearch;
import com.talrolin.fpy.model.HouseBanner;
import com.talrolin.fpy.model.HouseDetails;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.HousePosterEntity;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.InteractionRecord;
import com.talrolin.fpy.model.LoginBean;
import com.talrolin.fpy.model.MapArea;
import com.talrolin.fpy.model.MapBusiness;
import com.talrolin.fpy.model.MapHouse;
import com.talrolin.fpy.model.MapScreenHouse;
import com.talrolin.fpy.model.MessageIndex;
import com.talrolin.fpy.model.MessageZnxf;
import com.talrolin.fpy.model.Metro;
import com.talrolin.fpy.model.MyEducation;
import com.talrolin.fpy.model.MyLabel;
import com.talrolin.fpy.model.News;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.Radar;
import com.talrolin.fpy.model.RecommendHouse;
import com.talrolin.fpy.model.RepeatMapHouse;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.SearchVillage;
import com.talrolin.fpy.model.SourceRecords;
import com.talrolin.fpy.model.UserInfo;
import com.talrolin.fpy.model.Village;
import com.talrolin.fpy.model.VillageDetails;
import com.talrolin.fpy.model.VillageHouse;
import com.talrolin.fpy.model.WeatherBean;
import com.talrolin.fpy.okhttpUtils.TReponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Several methods share one path, such as getlist.json and showCollect.json, and differ only in
 * their declared response type, so the keys in the query map are the only thing that distinguishes
 * these requests. Retrofit rejects a null map, key or value with an exception before the request
 * is sent. The Cache-Control request header allows a response up to 30 seconds old, but whether a
 * cache serves it depends on the HTTP client's configuration. getScreen and getDemandwhere omit
 * this header.
 */
public interface ApiServise {

    /**
     * 获取首页信息
     */
    @POST("Index.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<IndexBean.DataBean>> getHot(@QueryMap Map<String, String> map);

    /**
     * 获取我的足迹信息
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<IndexBean.DataBean.HotHouseBean>>> getFootPrint(@QueryMap Map<String, String> map);

    /**
     * 获取天气信息
     */
    @POST("query")
    @Headers("Cache-Control: public, max-age=30")
    Observable<WeatherBean> getWeather(@QueryMap Map<String, String> map);

    /**
     * 获取经济人详情信息
     */
    @POST("getcardinfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<BusinessCardInformation.DataBean>> getCardInfo(@QueryMap Map<String, String> map);

    /**
     * 获取百科信息
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Encyclopedias.DataBeanX>> getEncyclopedias(@QueryMap Map<String, String> map);

    /**
     * 修改头像
     */
    @POST("editAvatar.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> editAvatar(@QueryMap Map<String, String> map);

    /**
     * 修改昵称
     */
    @POST("editNickname.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getEditNickName(@QueryMap Map<String, String> map);

    /**
     * 获取他的收藏
     */
    @POST("showCollect.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<IndexBean.DataBean.HotHouseBean>>> showCollect(@QueryMap Map<String, String> map);

    /**
     * 获取他的收藏
     */
    @POST("showCollect.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<VillageHouse.DataBean>>> showCollectVillage(@QueryMap Map<String, String> map);

    /**
     * 添加收藏
     */
    @POST("addCollect.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> addCollect(@QueryMap Map<String, String> map);

    /**
     * 取消收藏
     */
    @POST("delCollect.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> deleteCollect(@QueryMap Map<String, String> map);

    /**
     * 获取协议
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Agreement.DataBean>> getAgreement(@QueryMap Map<String, String> map);

    /**
     * 获取省份
     */
    @POST("getProvince.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<AreaInfo.DataBean>>> getProvince(@QueryMap Map<String, String> map);

    /**
     * 获取区域
     */
    @POST("getarea.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<AreaInfo.DataBean>>> getArea(@QueryMap Map<String, String> map);

    /**
     * 获取商圈
     */
    @POST("getbusinesslist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Village.DataBeanX>> getBusiness(@QueryMap Map<String, String> map);

    /**
     * 获取楼盘（楼盘列表）
     */
    @POST("getvillagelist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Village.DataBeanX>> getVillage(@QueryMap Map<String, String> map);

    /**
     * 获取发现房源数据
     */
    @POST("houseList.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<BaseHouse.DataBeanX>> getBaseHouse(@QueryMap Map<String, String> map);

    /**
     * 获取报备推荐房源数据
     */
    @POST("gettimerechouse.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<RecommendHouse.DataBean>> getTimerecHouse(@QueryMap Map<String, String> map);

    /**
     * 获取推荐房源选号信息
     */
    @POST("getagentuserhouselist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<RecommendHouse.DataBean>> getAgentUserHouseList(@QueryMap Map<String, String> map);

    /**
     * 获取报备推荐房源选号信息
     */
    @POST("getagentuserhousemessage.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<ChooseRoomBean.DataBean>> getAgentUserHouseMessage(@QueryMap Map<String, String> map);

    /**
     * 获取推荐房源
     */
    @POST("getrecommend.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<HouseList.DataBeanX>> getRecommend(@QueryMap Map<String, String> map);

    /**
     * 获取可推荐的房源列表
     */
    @POST("getdemandhouse.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<HouseList.DataBeanX>> getAutoHouse(@QueryMap Map<String, String> map);

    /**
     * 根据条件筛选出房源信息
     */
    @POST("houselist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<HouseList.DataBeanX>> getScreenHouse(@QueryMap Map<String, String> map);

    /**
     * 获取房源详情
     */
    @POST("getHouseInfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<HouseDetails.DataBean>> getHouseDetails(@QueryMap Map<String, String> map);

    /**
     * 获取互动记录
     */
    @POST("getinteractionlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<InteractionRecord.DataBeanX>> getInteraction(@QueryMap Map<String, String> map);

    /**
     * 获取搜索的楼盘数据
     */
    @POST("villageList.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<SearchVillage.DataBeanX>> getSearchVillage(@QueryMap Map<String, String> map);

    /**
     * 获取城市信息
     */
    @POST("CityHome.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<City.DataBean>> getCity(@QueryMap Map<String, String> map);

    /**
     * 获取动态
     */
    @POST("getdynamiclist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Dynamic.DataBeanX>> getDynamic(@QueryMap Map<String, String> map);

    /**
     * 发布动态
     */
    @POST("savedynamic.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveDynamic(@QueryMap Map<String, String> map);

    /**
     * 获取地图的区域信息
     */
    @POST("housemap.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<MapArea.DataBean>>> getMapArea(@QueryMap Map<String, String> map);

    /**
     * 获取地图的商圈信息
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<MapBusiness.DataBean>>> getMapBusiness(@QueryMap Map<String, String> map);

    /**
     * 获取地区的楼盘信息
     */
    @POST("housemaplist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<MapHouse.DataBeanX>> getMapHouse(@QueryMap Map<String, String> map);

    /**
     * 获取地图筛选后的楼盘信息
     */
    @POST("housemaplist2.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<MapScreenHouse.DataBeanX>> getMapScreenHouse(@QueryMap Map<String, String> map);

    /**
     * 登录发送验证码
     */
    @POST("sendLoginCode.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getLoginCode(@QueryMap Map<String, String> map);

    /**
     * 获取登录消息
     */
    @POST("Login.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<LoginBean.DataBean>> getLoginMsg(@QueryMap Map<String, String> map);

    /**
     * 注销账号
     */
    @POST("logout.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> postCancellation(@QueryMap Map<String, String> map);

    /**
     * 退出登录
     */
    @POST("loginout.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getLoginOut(@QueryMap Map<String, String> map);


    /**
     * 获取完善信息地址
     */
    @POST("getaddre.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<HometownCity.DataBean>>> getHometownCity(@QueryMap Map<String, String> map);

    /**
     * 获取完善信息学校
     */
    @POST("getschool.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<EducationSchool.DataBean>>> getEducationSchool(@QueryMap Map<String, String> map);

    /**
     * 完善信息基本信息
     */
    @POST("homesave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveHometown(@QueryMap Map<String, String> map);

    /**
     * 完善信息教育经历
     */
    @POST("educationsave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveEducation(@QueryMap Map<String, String> map);

    /**
     * 完善信息
     */
    @POST("geteducationinfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<MyEducation.DataBean>> getEducation(@QueryMap Map<String, String> map);

    /**
     * 完善信息标签
     */
    @POST("tagsave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveLabel(@QueryMap Map<String, String> map);

    /**
     * 完善信息标签
     */
    @POST("gettag.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<MyLabel.DataBean>>> getLabel(@QueryMap Map<String, String> map);

    /**
     * 完善信息图片
     */
    @POST("picssave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> savePhoto(@QueryMap Map<String, String> map);

    /**
     * 完善信息介绍
     */
    @POST("describesave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveDescribe(@QueryMap Map<String, String> map);

    /**
     * 附近名师
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<FamousTeacher.DataBean>> getFamousTeacher(@QueryMap Map<String, String> map);

    /**
     * 关注我的数据
     */
    @POST("getradarlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Radar.DataBeanX>> getRadar(@QueryMap Map<String, String> map);

    /**
     * 总配置
     */
    @POST("interval.json")
    Observable<TReponse<ScreenBean.DataBean>> getScreen(@QueryMap Map<String, String> map);

    /**
     * 总配置
     */
    @POST("getdemandwhere.json")
    Observable<TReponse<ScreenBean.DataBean>> getDemandwhere(@QueryMap Map<String, String> map);

    /**
     * 心愿单房源列表
     */
    @POST("newshowdemand.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<DemandDetails.DataBean>>> getDemandDetails(@QueryMap Map<String, String> map);

    /**
     * 用户心愿单房源列表
     */
    @POST("gethelpdemand.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<DemandDetails.DataBean>>> getUserDemandDetails(@QueryMap Map<String, String> map);

    /**
     * 报备记录
     */
    @POST("gethouseinteractionlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<SourceRecords.DataBeanX>> getSourceRecords(@QueryMap Map<String, String> map);

    /**
     * 公共租赁房记录
     */
    @POST("housedetailedtable.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<HouseFileListBean.DataBean>>> getListTable(@QueryMap Map<String, String> map);

    /**
     * 用户中心
     */
    @POST("personalHomePage.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<UserInfo.DataBean>> getUserInfo(@QueryMap Map<String, String> map);

    /**
     * 编辑心愿单
     */
    @POST("editdemandunlimited.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> postDemand(@QueryMap Map<String, String> map);

    /**
     * 推荐用户心愿单
     */
    @POST("addhelpuserdemandunlimited.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> postUserDemand(@QueryMap Map<String, String> map);

    /**
     * 获取实时的楼盘信息
     */
    @POST("getVillageInfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<VillageDetails.DataBeanX>> getVillageDetails(@QueryMap Map<String, String> map);

    /**
     * 获取关注房源
     */
    @POST("getrecommendhouse.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<FollowHouse.DataBean>> getRecommendHouse(@QueryMap Map<String, String> map);

    /**
     * 获取重复房源
     */
    @POST("getRepeatHouse.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<RepeatMapHouse.DataBeanX>> getRepeatHouse(@QueryMap Map<String, String> map);

    /**
     * 提交意见反馈
     */
    @POST("problemSubmit.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> submitFeedback(@QueryMap Map<String, String> map);

    /**
     * 消息中心 成交
     */
    @POST("getMessage.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<MessageIndex.DataBean>> getMessage(@QueryMap Map<String, String> map);

    /**
     * 消息中心 资讯/公告
     */
    @POST("getallsystemmessage.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<News.DataBean>> getNews(@QueryMap Map<String, String> map);

    /**
     * 完善信息时判断手机号是否已注册
     */
    @POST("checkOldMobile.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<CheckOldMobile.DataBean>> getCheckOldMobile(@QueryMap Map<String, String> map);

    /**
     * 完善信息时直接登录
     */
    @POST("checkNewMobile.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getCheckNewMobile(@QueryMap Map<String, String> map);

    /**
     * 向旧手机号或者新手机号发送验证码
     */
    @POST("sendOldOrNewMobile.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getSendOldOrNewMobile(@QueryMap Map<String, String> map);

    /**
     * 添加播放次数
     */
    @POST("addplaynum.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> addPlayNum(@QueryMap Map<String, String> map);

    /**
     * 获取热搜
     */
    @POST("getHotSearch.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<HotSearch.DataBean>>> getHotSearch(@QueryMap Map<String, String> map);

    /**
     * 智能推荐信息
     */
    @POST("getnewallhousemessage.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<MessageZnxf.DataBeanX>> getMessageZnxfNewall(@QueryMap Map<String, String> map);

    /**
     * 获取地铁
     */
    @POST("getlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<Metro.DataBean>>> getMetro(@QueryMap Map<String, String> map);

    /**
     * 保存模板
     */
    @POST("templatesave.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> editTemplateSave(@QueryMap Map<String, String> map);

    /**
     * 设置推送信息
     */
    @POST("editpushstatus.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> changePushState(@QueryMap Map<String, String> map);

    /**
     * 获取城市列表
     */
    @POST("getcity.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<AreaInfo.DataBean>>> getCityInfo(@QueryMap Map<String, String> map);

    /**
     * 获取客户列表
     */
    @POST("getcustomerlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Customer.DataBean>> getCustomer(@QueryMap Map<String, String> map);

    /**
     * 保存跟进个人信息
     */
    @POST("savecustomerinfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveCustomerInfo(@QueryMap Map<String, String> map);

    /**
     * 获取跟进个人信息
     */
    @POST("getcustomerinfo.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<CustomerInfo.DataBean>> getCustomerInfo(@QueryMap Map<String, String> map);

    /**
     * 获取个人心愿单
     */
    @POST("demandbeforeunlimited.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<Demand.DataBean>> getDemand(@QueryMap Map<String, String> map);

    /**
     * 删除心愿单
     */
    @POST("delDemand.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> deleteDemand(@QueryMap Map<String, String> map);

    /**
     * 获取可编辑的查看条件
     */
    @POST("gethouseconfig.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<FileBean.DataBeanX>> getFile(@QueryMap Map<String, String> map);


    /**
     * 获取房源海报
     */
    @POST("houseposter.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<HousePosterEntity.DataBean>> getHousePoster(@QueryMap Map<String, String> map);

    /**
     * 获取区域报告分享链接
     */
    @POST("housedetailedareashare.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<AreaFileBean.DataBean>> getFileAreaShare(@QueryMap Map<String, String> map);

    /**
     * 获取城市报告分享链接
     */
    @POST("housedetailedcityshare.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<CityFileBean.DataBean>> getFileCityShare(@QueryMap Map<String, String> map);


    /**
     * 获取报告详情
     */
    @POST("housedetailedlist.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<FileDetailBean.DataBean>> getFileDetail(@QueryMap Map<String, String> map);


    /**
     * 编辑推荐房源
     */
    @POST("recommendhousemodify.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> editRecommend(@QueryMap Map<String, String> map);


    /**
     * 点赞
     */
    @POST("dianzan.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> getDianZan(@QueryMap Map<String, String> map);


    /**
     * 绑定手机号
     */
    @POST("createTripartiteAccount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<LoginBean.DataBean>> bindingPhone(@QueryMap Map<String, String> map);


    /**
     * 获取跟进列表
     */
    @POST("getFollowList.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<FollowUp.DataBeanX>> getFollowUpInfo(@QueryMap Map<String, String> map);


    /**
     * 保存跟进备注
     */
    @POST("savefollow.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> saveFollow(@QueryMap Map<String, String> map);

    /**
     * 删除动态
     */
    @POST("deldynamic.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<OftenBean.DataBean>> deleteDynamic(@QueryMap Map<String, String> map);


    /**
     * 分享心愿单带图片地址
     */
    @POST("sharedemandposter.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<DemandPosterBean.DataBean>> shareDemandPoster(@QueryMap Map<String, String> map);


    /**
     * 获取房源轮播图
     */
    @POST("gethousebanner.json")
    @Headers("Cache-Control: public, max-age=30")
    Observable<TReponse<List<HouseBanner.DataBean>>> getHouseBanner(@QueryMap Map<String, String> map);


}
