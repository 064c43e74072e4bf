/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit generates the
 * implementation when the interface is passed to create. Two request styles sit side by side. Most
 * calls under api/ post a Gson JsonObject as the whole request body. Most other paths send a
 * shared parameter map plus either a call-specific map or a token, as URL query parameters on GET
 * or as url-encoded form fields on POST. Every method returns a SingleResult, usually of
 * BaseResultData; the three verify calls and the two streaming downloads return the raw
 * ResponseBody instead. The interface holds no state and needs no call order, and each method
 * builds one independent request against the base URL of the Retrofit instance that created it.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The methods return SingleResult rather than Call, so the Retrofit instance must have a call
 * adapter factory that yields SingleResult. It also needs a converter that can write JsonObject
 * and read BaseResultData. Without them, Retrofit throws IllegalArgumentException when it first
 * parses a method.
 */
public interface ApiService {

    /**
     * The JsonObject becomes the entire request body and the converter writes it unchanged. A null
     * body makes Retrofit throw IllegalArgumentException before any request goes out.
     */
    @POST("api/Authen/RegisterAccountForPhone")
    SingleResult<BaseResultData> registerAccountForPhone(@Body JsonObject body);

    /**
     * 查询企业认证信息
     */
    @POST("api/Custom/GetCompanyInfoNew")
    SingleResult<BaseResultData> getCompanyInfoNew(@Body JsonObject body);

    /**
     * 获取企业条目信息
     */
    @POST("api/Custom/GetCompanyItem")
    SingleResult<BaseResultData> getCompanyItem(@Body JsonObject body);

    /**
     * 上传企业认证信息
     */
    @POST("api/Custom/UploadCompanyAuthInfo")
    SingleResult<BaseResultData> uploadCompanyAuthInfo(@Body JsonObject body);

    /**
     * 删除指定的图片
     */
    @POST("api/File/DeleteImage")
    SingleResult<BaseResultData> deleteImage(@Body JsonObject body);

    /**
     * 上传企业认证信息中的图片
     */
    @Multipart
    @POST("api/File/PostImage/Enterprise/")
    SingleResult<BaseResultData> uploadEnterpriseImage(@Part MultipartBody.Part file);

    /**
     * 获取客户信息
     */
    @POST("api/Authen/GetCustomInfo")
    SingleResult<BaseResultData> getCustomInfo(@Body JsonObject body);


    /**
     * 上传个人认证信息
     */
    @POST("api/Custom/UploadCustomAuthInfo")
    SingleResult<BaseResultData> uploadCustomAuthInfo(@Body JsonObject body);

    /**
     * 获取个人认证信息
     */
    @POST("api/Custom/GetCustomAuthInfoNew")
    SingleResult<BaseResultData> getCustomAuthInfo(@Body JsonObject body);

    /**
     * 客户余额信息
     */
    @POST("api/Custom/GetCustomMoneyInfo")
    SingleResult<BaseResultData> getCustomMoneyInfo(@Body JsonObject body);

    /**
     * 客户SAP余额信息
     */
    @POST("api/Custom/GetCustomSAPBlance")
    SingleResult<BaseResultData> getCustomSapBalance(@Body JsonObject body);

    /**
     * 客户支付明细
     */
    @POST("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb")
    SingleResult<BaseResultData> getCustomPaymentDetailedPaging(@Body JsonObject body);

    /**
     * 请款申请
     */
    @POST("api/Custom/SaveCustomGetMoneyApplyForWeb")
    SingleResult<BaseResultData> saveCustomGetMoneyApply(@Body JsonObject body);

    /**
     * 客户请款申请列表
     */
    @POST("api/Custom/GetPagingGetMoneyApply")
    SingleResult<BaseResultData> getPagingGetMoneyApply(@Body JsonObject body);

    /**
     * 客户支付信息
     */
    @POST("api/OnlinePay/GetCustomPaymentInfo")
    SingleResult<BaseResultData> getCustomPaymentInfo(@Body JsonObject body);

    /**
     * 关闭订单
     */
    @POST("api/Order/CloseOrder")
    SingleResult<BaseResultData> closeOrder(@Body JsonObject body);

    /**
     * 企业支付信息
     */
    @POST("api/OnlinePay/GetCompanyPaymentInfo")
    SingleResult<BaseResultData> getCompanyPaymentInfo(@Body JsonObject body);

    /**
     * 获取车辆信息
     */
    @POST("api/Custom/GetCar")
    SingleResult<BaseResultData> getCar(@Body JsonObject body);

    /**
     * 保存车辆信息
     */
    @POST("api/Custom/SaveCar")
    SingleResult<BaseResultData> saveCar(@Body JsonObject body);

    /**
     * 删除车辆
     */
    @POST("api/Custom/DeleteCar")
    SingleResult<BaseResultData> deleteCar(@Body JsonObject body);

    /**
     * 分页查询车辆信息
     */
    @POST("api/Custom/GetPagingCars")
    SingleResult<BaseResultData> getPagingCars(@Body JsonObject body);

    /**
     * 修改订单付款方式
     */
    @POST("api/Order/ModifyOrderPaymentType")
    SingleResult<BaseResultData> modifyOrderPaymentType(@Body JsonObject body);

    /**
     * 手动创建提货单
     */
    @POST("api/Order/ManualCreateBill")
    SingleResult<BaseResultData> manualCreateBill(@Body JsonObject body);

    /**
     * 订单支付
     */
    @POST("api/Order/OrderToPay")
    SingleResult<BaseResultData> orderToPay(@Body JsonObject body);

    /**
     * 查询银行信息
     */
    @POST("api/Market/GetSelectBankInfo")
    SingleResult<BaseResultData> getSelectBankInfo(@Body JsonObject body);

    /**
     * 查询可选客户
     */
    @POST("api/Order/GetSelectCustoms")
    SingleResult<BaseResultData> getSelectCustoms(@Body JsonObject body);

    /**
     * 保存银行卡
     */
    @POST("api/Custom/SaveCustomBankCard")
    SingleResult<BaseResultData> saveCustomBankCard(@Body JsonObject body);

    /**
     * 客户的银行卡集合
     */
    @POST("api/Custom/GetCustomBankCardList")
    SingleResult<BaseResultData> getCustomBankCardList(@Body JsonObject body);

    /**
     * 设置默认银行卡
     */
    @POST("api/Custom/SetCustomDefaultCard")
    SingleResult<BaseResultData> setCustomDefaultCard(@Body JsonObject body);

    /**
     * 删除银行卡
     */
    @POST("api/Custom/DeleteCustomBankCard")
    SingleResult<BaseResultData> deleteCustomBankCard(@Body JsonObject body);

    /**
     * 校验手机号
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    SingleResult<ResponseBody> verifyCustomPhoneNum(@Body JsonObject body);

    /**
     * 校验身份证号
     */
    @POST("api/Authen/VerifyCustomCardNum")
    SingleResult<ResponseBody> verifyCustomCardNum(@Body JsonObject body);

    /**
     * 校验企业名称
     */
    @POST("api/Authen/VerifyCustomCompanyName")
    SingleResult<ResponseBody> verifyCustomCompanyName(@Body JsonObject body);

    /**
     * 登录
     */
    @POST("api/Authen/Login")
    SingleResult<BaseResultData> login(@Body JsonObject body);

    /**
     * 验证码登录
     */
    @POST("api/Authen/VerifyCodeForPhoneNum")
    SingleResult<BaseResultData> verifyCodeForPhoneNum(@Body JsonObject body);

    /**
     * 我的
     */
    @GET("member/info")
    SingleResult<BaseResultData> getMemberInfo(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * 修改会员信息
     */
    @FormUrlEncoded
    @POST("member/updateMemberInfo")
    SingleResult<BaseResultData> updateMemberInfo(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("member/bindWX")
    SingleResult<BaseResultData> bindWx(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 绑定QQ号
     */
    @FormUrlEncoded
    @POST("member/bindQQ")
    SingleResult<BaseResultData> bindQq(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 获取用户收益信息
     */
    @GET("member/getMemberIncome")
    SingleResult<BaseResultData> getMemberIncome(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * 历史收益
     */
    @GET("member/getHistoryIncome")
    SingleResult<BaseResultData> getHistoryIncome(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 昨日收益
     */
    @GET("member/getYesterdayIncome")
    SingleResult<BaseResultData> getYesterdayIncome(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 阶段收益
     */
    @FormUrlEncoded
    @POST("member/stageIncome")
    SingleResult<BaseResultData> getStageIncome(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 查询个人消息数量
     */
    @FormUrlEncoded
    @POST("member/personMsgCount")
    SingleResult<BaseResultData> getPersonMsgCount(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * 累计收益
     */
    @GET("member/getTotalIncome")
    SingleResult<BaseResultData> getTotalIncome(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 我的账户余额
     */
    @GET("member/getMemberBalance")
    SingleResult<BaseResultData> getMemberBalance(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * 账户余额列表
     */
    @GET("member/getMemberBalanceList")
    SingleResult<BaseResultData> getMemberBalanceList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 充值列表
     */
    @GET("member/getMemberRechargeList")
    SingleResult<BaseResultData> getMemberRechargeList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 账户提现列表
     */
    @GET("member/getWithdrawList")
    SingleResult<BaseResultData> getWithdrawList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 模式设置
     */
    @GET("member/resetYouthMode")
    SingleResult<BaseResultData> resetYouthMode(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Both query maps are appended to the URL in parameter order, commonParams first. A key
     * present in both maps is sent twice rather than overwritten. A null map, or a null key or
     * value inside one, makes Retrofit throw IllegalArgumentException.
     */
    @GET("member/setYouthMode")
    SingleResult<BaseResultData> setYouthMode(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Uses the same two-map query layout as setYouthMode and resetYouthMode; only the path
     * differs, so the path alone decides which server operation runs.
     */
    @GET("member/getYouthMode")
    SingleResult<BaseResultData> getYouthMode(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 提现
     */
    @GET("member/addWithdraw")
    SingleResult<BaseResultData> addWithdraw(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member/addFeedback")
    SingleResult<BaseResultData> addFeedback(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 判断用户实名信息填写状态
     */
    @FormUrlEncoded
    @POST("identity/status")
    SingleResult<BaseResultData> getIdentityStatus(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 获取微信支付方式
     */
    @GET("ios_audit/wx_pay_type")
    SingleResult<BaseResultData> getWxPayType(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 服务条款
     */
    @FormUrlEncoded
    @POST("article/getServiceInfo")
    SingleResult<BaseResultData> getServiceInfo(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * 获取微信信息
     */
    @GET("ios_audit/getWx")
    SingleResult<BaseResultData> getWxAudit(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 我的消息
     */
    @GET("message/getMessageList")
    SingleResult<BaseResultData> getMessageList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取vip的数据
     */
    @FormUrlEncoded
    @POST("vip/getVipList")
    SingleResult<BaseResultData> getVipList(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 开通vip
     */
    @FormUrlEncoded
    @POST("vip/openVip")
    SingleResult<BaseResultData> openVip(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 设置登录密码
     */
    @FormUrlEncoded
    @POST("member/setloginPassword")
    SingleResult<BaseResultData> setLoginPassword(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 获取收益曲线图
     */
    @GET("member/getIncomeBrokenLine")
    SingleResult<BaseResultData> getIncomeBrokenLine(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 我的页面客户信息
     */
    @POST("api/Custom/GetCustomInfoForAppMine")
    SingleResult<BaseResultData> getCustomInfoForAppMine(@Body JsonObject body);

    /**
     * APP工行支付
     */
    @POST("api/OnlinePay/PayByICBCByApp")
    SingleResult<BaseResultData> payByIcbcByApp(@Body JsonObject body);

    /**
     * 获取游戏列表
     */
    @FormUrlEncoded
    @POST("index/getGameList")
    SingleResult<BaseResultData> getGameList(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 获取商品区服列表
     */
    @GET("game/getGoodsRegionList")
    SingleResult<BaseResultData> getGoodsRegionList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取商品信息
     */
    @GET("game/getGoodsInfo")
    SingleResult<BaseResultData> getGoodsInfo(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取退款信息
     */
    @GET("order/getRefundInfo")
    SingleResult<BaseResultData> getRefundInfo(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 搜索商品列表
     */
    @GET("game/searchGoodsList")
    SingleResult<BaseResultData> searchGoodsList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 商品收藏列表
     */
    @GET("member/getGoodsCollection")
    SingleResult<BaseResultData> getGoodsCollection(@QueryMap Map<String, String> commonParams,
                                                    @QueryMap Map<String, String> params);

    /**
     * 商品详情
     */
    @GET("goods/getGoodsDetail")
    SingleResult<BaseResultData> getGoodsDetail(@QueryMap Map<String, String> commonParams,
                                                @QueryMap Map<String, String> params);

    /**
     * 推荐商品列表
     */
    @GET("game/getRecommendGoodsList")
    SingleResult<BaseResultData> getRecommendGoodsList(@QueryMap Map<String, String> commonParams,
                                                       @QueryMap Map<String, String> params);

    /**
     * 根据游戏id得到游戏属性筛选条件
     */
    @GET("game/getGameChoose")
    SingleResult<BaseResultData> getGameChoose(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取属性搜索条件
     */
    @GET("game/getGameFieldConfig")
    SingleResult<BaseResultData> getGameFieldConfig(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取游戏属性
     */
    @GET("game/getGameAttribute")
    SingleResult<BaseResultData> getGameAttribute(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 会员退款管理
     */
    @FormUrlEncoded
    @POST("order/memberRefundManage")
    SingleResult<BaseResultData> memberRefundManage(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * 修改退款状态
     */
    @FormUrlEncoded
    @POST("order/editRefundStatus")
    SingleResult<BaseResultData> updateRefundStatus(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    // 获取商品列表
    @POST("api/Market/GetProductList")
    SingleResult<BaseResultData> getProductList(@Body JsonObject jsonObject);

    // 商品限量记录
    @POST("api/Product/Product/GetProductLimitQuantityLog")
    SingleResult<BaseResultData> getProductLimitQuantityLog(@Body JsonObject jsonObject);

    // 发布商品价格
    @POST("api/Product/Product/GiveOutProductPrice")
    SingleResult<BaseResultData> giveOutProductPrice(@Body JsonObject jsonObject);

    /**
     * 获取活动
     */
    @POST("api/Product/GetProductPreferenceForCreateOrder")
    SingleResult<BaseResultData> getProductPreferenceForCreateOrder(@Body JsonObject jsonObject);

    /**
     * 保存客户暂存订单
     */
    @POST("api/Order/SaveOrderClient")
    SingleResult<BaseResultData> saveOrderClient(@Body JsonObject jsonObject);

    // 获取订单信息
    @POST("api/Order/GetOrderInfo")
    SingleResult<BaseResultData> getOrderInfo(@Body JsonObject body);

    /**
     * 取消客户暂存订单
     */
    @POST("api/Order/CancleOrderClient")
    SingleResult<BaseResultData> cancelOrderClient(@Body JsonObject jsonObject);

    /**
     * 下单
     * 创建用户订单
     */
    @POST("api/Order/CreateOrder")
    SingleResult<BaseResultData> createOrder(@Body JsonObject jsonObject);

    /**
     * 阿里支付
     */
    @GET("alipay/ali_pay")
    SingleResult<BaseResultData> getAliPay(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * 获取充值域名
     */
    @GET("recharge/domain")
    SingleResult<BaseResultData> getRechargeDomain(@QueryMap Map<String, String> commonParams,
                                                   @QueryMap Map<String, String> params);

    /**
     * 获取充值限额
     */
    @GET("recharge/getRechargeLimit")
    SingleResult<BaseResultData> getRechargeLimit(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * 添加充值记录
     */
    @GET("recharge/addRecharge")
    SingleResult<BaseResultData> addRecharge(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * params goes into the form body while token goes into the URL query string, so the two travel
     * separately. A null token is left out of the URL instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("identity/check")
    SingleResult<BaseResultData> checkIdentity(@FieldMap Map<String, String> params, @Query("token") String token);

    /**
     * 分页获取订单
     */
    @POST("api/Order/GetPagingWebOrders")
    SingleResult<BaseResultData> getPagingWebOrders(@Body JsonObject body);

    /**
     * 查询长约
     */
    @POST("api/Order/GetSelectByLongAgreement")
    SingleResult<BaseResultData> getSelectByLongAgreement(@Body JsonObject jsonObject);

    /**
     * 长约的创建订单
     */
    @POST("api/Order/CreateOrderForLongAgreement")
    SingleResult<BaseResultData> createOrderForLongAgreement(@Body JsonObject jsonObject);

    /**
     * 修改单据信息
     */
    @POST("api/Order/ModifyBillInfo")
    SingleResult<BaseResultData> modifyBillInfo(@Body JsonObject jsonObject);

    @Multipart
    @POST("api/File/PostImage/companyQualifications/{id}")
    SingleResult<BaseResultData> uploadCompanyQualificationImage(@Path("id") String id, @Part MultipartBody.Part file);

    /**
     * Only a JsonObject is taken here, so anything the server needs to identify the caller must
     * travel inside that body or in headers that this interface does not declare.
     */
    @POST("api/Product/GetCustomCancelOrder")
    SingleResult<BaseResultData> getCustomCancelOrder(@Body JsonObject body);

    /**
     * Uses the doubled api/Product/Product prefix that the limit-quantity and price-set calls
     * share, unlike getProductInfo and getProducts, which use a single Product segment.
     */
    @POST("api/Product/Product/InvalidProductLimitQuantityRules")
    SingleResult<BaseResultData> invalidProductLimitQuantityRules(@Body JsonObject body);

    /**
     * A null value inside either FieldMap makes Retrofit throw IllegalArgumentException at call
     * time, so callers must leave absent entries out rather than store null.
     */
    @FormUrlEncoded
    @POST("member/goodsIncome")
    SingleResult<BaseResultData> getGoodsIncome(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * A form post under join/, with the same pair of maps as the member/ form calls; getContactWay
     * and joinUs share this prefix and shape.
     */
    @FormUrlEncoded
    @POST("join/getCity")
    SingleResult<BaseResultData> getJoinCity(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * One of five sibling limit-quantity rule calls (update, pause, continue, reset, invalid),
     * each posting a JsonObject to its own path under api/Product/Product.
     */
    @POST("api/Product/Product/UpdateProductLimitQuantityRules")
    SingleResult<BaseResultData> updateProductLimitQuantityRules(@Body JsonObject body);

    /**
     * Nothing in this declaration transforms the body, so whatever value the caller places in the
     * JsonObject is sent exactly as the converter serialises it.
     */
    @POST("api/Custom/SetCustomPaymentPassword")
    SingleResult<BaseResultData> setCustomPaymentPassword(@Body JsonObject body);

    /**
     * Retrofit sends the relative path verbatim and resolves it against the base URL, so the full
     * segment name including its suffix must match the server route.
     */
    @POST("api/Product/Product/GetProductPriceSetAuditListAPP")
    SingleResult<BaseResultData> getProductPriceSetAuditList(@Body JsonObject body);

    /**
     * params and token are both appended to the query string. If params itself contains a token
     * key, the URL carries token twice.
     */
    @GET("index/getHotGames")
    SingleResult<BaseResultData> getHotGames(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * Which audit entry comes back depends only on the fields the caller puts into the JsonObject;
     * no path or query parameter selects it.
     */
    @POST("api/Product/Product/GetProductPriceSetAuditDetail")
    SingleResult<BaseResultData> getProductPriceSetAuditDetail(@Body JsonObject body);

    @POST("api/Product/Product/GetProductPriceSetList")
    SingleResult<BaseResultData> getProductPriceSetList(@Body JsonObject body);

    @FormUrlEncoded
    @POST("member/bindStatus")
    SingleResult<BaseResultData> getBindStatus(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * A GET under banner/ with the common and call-specific query maps; an empty map adds nothing
     * to the URL.
     */
    @GET("banner/getAttentions")
    SingleResult<BaseResultData> getAttentions(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    @POST("api/Custom/GetCompanyListInfo")
    SingleResult<BaseResultData> getCompanyListInfo(@Body JsonObject body);

    /**
     * Uses the same two-map form body as bindWx and bindQq, at a separate path under member/.
     */
    @FormUrlEncoded
    @POST("member/releaseWXandQQ")
    SingleResult<BaseResultData> releaseWxAndQq(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Declared as GET, so the order parameters travel in the URL query string and no request body
     * is sent.
     */
    @GET("order/addOrder")
    SingleResult<BaseResultData> addOrder(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Uses the same two-map query layout as addOrder and getOrderDetail under the order/ prefix.
     */
    @GET("order/getOrderDetailMaskLayer")
    SingleResult<BaseResultData> getOrderDetailMaskLayer(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post whose fields are URL-encoded by Retrofit, so callers pass raw values and must not
     * pre-encode them.
     */
    @FormUrlEncoded
    @POST("member/getMemberGoodsDepositList")
    SingleResult<BaseResultData> getMemberGoodsDepositList(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET with params plus an explicit token query parameter, the same shape as getHotGames,
     * getHomeHotGames, getHomePcGames and getHomePhoneGames.
     */
    @GET("index/getHomeVideos")
    SingleResult<BaseResultData> getHomeVideos(@QueryMap Map<String, String> params, @Query("token") String token);

    @GET("index/getGoodsCategoryListById")
    SingleResult<BaseResultData> getGoodsCategoryListById(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * A JSON-body payment call whose reply the converter parses into BaseResultData, like
     * orderToPay and offProOrderToPay under the same api/Order prefix.
     */
    @POST("api/Order/ContractOrderToPay")
    SingleResult<BaseResultData> contractOrderToPay(@Body JsonObject body);

    /**
     * GET with params and a token query parameter; path segments are case-sensitive in the URL and
     * are sent exactly as declared.
     */
    @GET("props/getBuyernumsList")
    SingleResult<BaseResultData> getBuyerNumsList(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * Form post under order/ with commonParams and params merged into a single body.
     */
    @FormUrlEncoded
    @POST("order/buyDepositSeller")
    SingleResult<BaseResultData> buyDepositSeller(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body paging call; page number, size and any filters must be fields of the JsonObject,
     * because no query parameters are declared.
     */
    @POST("api/Custom/GetCustomPropertyDetailedPagingForWeb")
    SingleResult<BaseResultData> getCustomPropertyDetailedPaging(@Body JsonObject body);

    @GET("index/getHomePcGames")
    SingleResult<BaseResultData> getHomePcGames(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * bindTelephoneTwo and bindTelephoneOne post the same two-map form to different paths, so the
     * caller picks the step by choosing the method.
     */
    @FormUrlEncoded
    @POST("member/bindTelephoneTwo")
    SingleResult<BaseResultData> bindTelephoneTwo(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Pause call for price sets, posting to api/Product/Product like the other price-set
     * operations.
     */
    @POST("api/Product/Product/PauseProductPriceSet")
    SingleResult<BaseResultData> pauseProductPriceSet(@Body JsonObject body);

    /**
     * Not the same endpoint as searchGoodsList: this one is under goods/ and that one under game/,
     * although both take the two query maps.
     */
    @GET("goods/searchGoods")
    SingleResult<BaseResultData> searchGoods(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body lookup under api/Order; selection criteria must be inside the body.
     */
    @POST("api/Order/GetCarInfoForCreateOrder")
    SingleResult<BaseResultData> getCarInfoForCreateOrder(@Body JsonObject body);

    /**
     * Declared as GET, so every payment parameter in either map ends up in the URL query string.
     */
    @GET("pay/app")
    SingleResult<BaseResultData> payApp(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * GET under member/ with params and a separate token query parameter.
     */
    @GET("member/getMachines")
    SingleResult<BaseResultData> getMachines(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * Posts the JsonObject unchanged to api/Custom; the reply is parsed into BaseResultData like
     * the other api/Custom calls.
     */
    @POST("api/Custom/SaveCustomAppealInfo")
    SingleResult<BaseResultData> saveCustomAppealInfo(@Body JsonObject body);

    /**
     * Pause counterpart among the limit-quantity rule calls; its sibling paths differ only in the
     * leading verb.
     */
    @POST("api/Product/Product/PauseProductLimitQuantityRules")
    SingleResult<BaseResultData> pauseProductLimitQuantityRules(@Body JsonObject body);

    /**
     * GET under upload/ with params and a token query parameter; the result arrives wrapped in
     * BaseResultData.
     */
    @GET("upload/getQiniuToken")
    SingleResult<BaseResultData> getQiniuToken(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * JSON-body call under api/Order; any bill identifier must be a field of the JsonObject.
     */
    @POST("api/Order/SubmitLadingModifyApply")
    SingleResult<BaseResultData> submitLadingModifyApply(@Body JsonObject body);

    @FormUrlEncoded
    @POST("member/bindTelephoneOne")
    SingleResult<BaseResultData> bindTelephoneOne(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * forgetPassword and forgetPasswordSecond post to the same login/forgetpwd path with the same
     * parameter shapes, so the two differ only in what the caller puts into the maps.
     */
    @FormUrlEncoded
    @POST("login/forgetpwd")
    SingleResult<BaseResultData> forgetPassword(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Audit-list call for limit quantities, mirroring getProductPriceSetAuditList for price sets
     * under the same prefix.
     */
    @POST("api/Product/Product/GetProductLimitQuantityAuditListAPP")
    SingleResult<BaseResultData> getProductLimitQuantityAuditList(@Body JsonObject body);

    /**
     * The JsonObject is the whole request, so a batch must be expressed as an array or list field
     * inside it.
     */
    @POST("api/Order/BatchCreateBill")
    SingleResult<BaseResultData> batchCreateBill(@Body JsonObject body);

    /**
     * Although it sits under api/Order, this is a GET with query maps rather than a JSON body, so
     * its parameters are URL-encoded into the query string.
     */
    @GET("api/Order/payOrder")
    SingleResult<BaseResultData> payOrder(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * GET under order/ with the two query maps; the result arrives as BaseResultData.
     */
    @GET("order/getComplaintReason")
    SingleResult<BaseResultData> getComplaintReason(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * The path segment is sent exactly as declared, and Retrofit does not correct or normalise it.
     */
    @POST("api/Custom/VerfiyExitPayPwd")
    SingleResult<BaseResultData> verifyExitPayPwd(@Body JsonObject body);

    /**
     * The path suffix is part of the route and is shared with getSalerOrderList.
     */
    @GET("order/getBuyerOrderListVv")
    SingleResult<BaseResultData> getBuyerOrderList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Declared as GET, so login parameters appear in the URL query string, unlike verifyCode and
     * the other login/ calls, which post forms.
     */
    @GET("login/quickLogin")
    SingleResult<BaseResultData> quickLogin(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post under login/; values are URL-encoded by Retrofit before being placed in the body.
     */
    @FormUrlEncoded
    @POST("login/verifyCode")
    SingleResult<BaseResultData> verifyCode(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body call under api/Authen; the new number must be a field of the JsonObject.
     */
    @POST("api/Authen/SaveNewPhonenumberForApp")
    SingleResult<BaseResultData> saveNewPhoneNumber(@Body JsonObject body);

    /**
     * Two-map form post under member/; empty maps still produce a valid, empty form body.
     */
    @FormUrlEncoded
    @POST("member/passwordStatus")
    SingleResult<BaseResultData> getPasswordStatus(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Form post under login/ with the shared two-map layout used by the other login calls.
     */
    @FormUrlEncoded
    @POST("login/guestlogin")
    SingleResult<BaseResultData> guestLogin(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * editGoods and addGoods post the same two-map form to goods/edit and goods/add respectively.
     */
    @FormUrlEncoded
    @POST("goods/edit")
    SingleResult<BaseResultData> editGoods(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET with params and a token query parameter, the same shape as getHotGames.
     */
    @GET("goods/getErrorDeposit")
    SingleResult<BaseResultData> getErrorDeposit(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * JSON-body paging call under api/Custom; paging fields live inside the body.
     */
    @POST("api/Custom/GetPagingGetPaymentApplyForWeb")
    SingleResult<BaseResultData> getPagingGetPaymentApply(@Body JsonObject body);

    /**
     * Declared as GET, so its maps go into the query string and no request body is sent.
     */
    @GET("goods/updateGoodsStatus")
    SingleResult<BaseResultData> updateGoodsStatus(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Like checkIdentity, params forms the body while token is added to the URL query string.
     */
    @FormUrlEncoded
    @POST("article/getEmail")
    SingleResult<BaseResultData> getEmail(@FieldMap Map<String, String> params, @Query("token") String token);

    /**
     * Upload call for price-set audits, paired by path with uploadProductLimitQuantityAudit under
     * the same prefix.
     */
    @POST("api/Product/Product/UploadProductPriceSetAudit")
    SingleResult<BaseResultData> uploadProductPriceSetAudit(@Body JsonObject body);

    @POST("api/Market/GetHomePagePictures")
    SingleResult<BaseResultData> getHomePagePictures(@Body JsonObject body);

    /**
     * Same path and parameter shapes as forgetPassword, so both produce identical requests for
     * identical maps.
     */
    @FormUrlEncoded
    @POST("login/forgetpwd")
    SingleResult<BaseResultData> forgetPasswordSecond(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Paging over limit-quantity rules; page and filter values must be inside the JsonObject.
     */
    @POST("api/Product/Product/GetPagingProductLimitQuantityRules")
    SingleResult<BaseResultData> getPagingProductLimitQuantityRules(@Body JsonObject body);

    /**
     * JSON-body lookup under api/Order; the reply is parsed into BaseResultData.
     */
    @POST("api/Order/GetBill")
    SingleResult<BaseResultData> getBill(@Body JsonObject body);

    /**
     * Not the same endpoint as getPagingSalesContracts, which posts to api/Contract/Contract
     * instead of api/Order.
     */
    @POST("api/Order/GetPagingWebSalesContracts")
    SingleResult<BaseResultData> getPagingWebSalesContracts(@Body JsonObject body);

    /**
     * Form post under order/ with commonParams and params merged into the body.
     */
    @FormUrlEncoded
    @POST("order/renewalOrderList")
    SingleResult<BaseResultData> getRenewalOrderList(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Declared as GET, so the collection change travels as query parameters rather than a body.
     */
    @GET("member/changeGoodsCollection")
    SingleResult<BaseResultData> changeGoodsCollection(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Posts the JsonObject as-is under api/Authen; no field is added or transformed here.
     */
    @POST("api/Authen/SaveNewPWD")
    SingleResult<BaseResultData> saveNewPwd(@Body JsonObject body);

    /**
     * JSON-body call under api/Market; the reply is parsed into BaseResultData.
     */
    @POST("api/Market/GetSystemConfigure")
    SingleResult<BaseResultData> getSystemConfigure(@Body JsonObject body);

    /**
     * getSelectArea, getSelectCity and getSelectProvince post JsonObjects to sibling api/Market
     * paths with the same shape.
     */
    @POST("api/Market/GetSelectArea")
    SingleResult<BaseResultData> getSelectArea(@Body JsonObject body);

    /**
     * JSON-body upload call; the data must be inside the JsonObject, since no multipart part is
     * declared.
     */
    @POST("api/Custom/SingleUpoladCustomQualification")
    SingleResult<BaseResultData> singleUploadCustomQualification(@Body JsonObject body);

    /**
     * Form post under order/; duplicate keys across the two maps become repeated form fields.
     */
    @FormUrlEncoded
    @POST("order/applyOrderRefund")
    SingleResult<BaseResultData> applyOrderRefund(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under order/ with the two query maps, the same shape as refundManage.
     */
    @GET("order/renewalOrder")
    SingleResult<BaseResultData> renewalOrder(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Shares the path suffix and two-map query layout with getBuyerOrderList.
     */
    @GET("order/getSalerOrderListVv")
    SingleResult<BaseResultData> getSalerOrderList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    @GET
    @Streaming
    SingleResult<ResponseBody> downloadFile(@Url String url);

    /**
     * Although under api/, this is a GET, so the order parameters travel in the query string.
     */
    @GET("api/Props/payPropsOrder")
    SingleResult<BaseResultData> payPropsOrder(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post under login/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("login/sendcode")
    SingleResult<BaseResultData> sendCode(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body upload counterpart of uploadProductPriceSetAudit for limit quantities.
     */
    @POST("api/Product/Product/UploadProductLimitQuantityAudit")
    SingleResult<BaseResultData> uploadProductLimitQuantityAudit(@Body JsonObject body);

    /**
     * Form post under join/ with the same two-map layout as getJoinCity.
     */
    @FormUrlEncoded
    @POST("join/getContactWay")
    SingleResult<BaseResultData> getContactWay(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body call under api/Authen; the reply is parsed into BaseResultData.
     */
    @POST("api/Authen/SendVerifyCode2")
    SingleResult<BaseResultData> sendVerifyCode2(@Body JsonObject body);

    /**
     * Batch adjustment call; the batch must be expressed inside the single JsonObject body.
     */
    @POST("api/Product/Product/AdjustProductPriceSetBatch")
    SingleResult<BaseResultData> adjustProductPriceSetBatch(@Body JsonObject body);

    /**
     * Same annotations and signature as downloadFile, so the two produce identical requests for
     * the same URL.
     */
    @GET
    @Streaming
    SingleResult<ResponseBody> downloadFileByUrl(@Url String url);

    /**
     * Form post under update/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("update/shareLink")
    SingleResult<BaseResultData> getShareLink(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * sendVerifyCodeForPhoneAgain posts to this same path with the same body type, so a resend
     * looks identical on the wire to the first send.
     */
    @POST("api/Authen/SendVerifyCodeForPhone")
    SingleResult<BaseResultData> sendVerifyCodeForPhone(@Body JsonObject body);

    /**
     * GET under order/; both maps are URL-encoded into the query string.
     */
    @GET("order/refundManage")
    SingleResult<BaseResultData> refundManage(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post under member/ with commonParams and params merged into one body.
     */
    @FormUrlEncoded
    @POST("member/delBlackByMe")
    SingleResult<BaseResultData> deleteBlackByMe(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * The lowercase order segment is sent exactly as written, because Retrofit does not normalise
     * the case of path segments.
     */
    @GET("api/order/payRenewal")
    SingleResult<BaseResultData> payRenewal(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Continue counterpart among the limit-quantity rule calls under api/Product/Product.
     */
    @POST("api/Product/Product/ContinueProductLimitQuantityRules")
    SingleResult<BaseResultData> continueProductLimitQuantityRules(@Body JsonObject body);

    /**
     * Form post under goods/ with the shared two-map layout.
     */
    @FormUrlEncoded
    @POST("goods/editSellerRemark")
    SingleResult<BaseResultData> editSellerRemark(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Uses the same two-map form as editGoods, but at goods/add.
     */
    @FormUrlEncoded
    @POST("goods/add")
    SingleResult<BaseResultData> addGoods(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body lookup under api/Product with a single Product segment.
     */
    @POST("api/Product/GetProductForCreateOrder")
    SingleResult<BaseResultData> getProductForCreateOrder(@Body JsonObject body);

    /**
     * Form post under member/; getPushSetting reads from the sibling path with the same shape.
     */
    @FormUrlEncoded
    @POST("member/updatePushSetting")
    SingleResult<BaseResultData> updatePushSetting(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under member/ with the two query maps; the path is matched verbatim.
     */
    @GET("member/getMycollection")
    SingleResult<BaseResultData> getMyCollection(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body call under api/Flow, next to getFlowNextStep at a sibling path.
     */
    @POST("api/Flow/Approval")
    SingleResult<BaseResultData> flowApproval(@Body JsonObject body);

    /**
     * GET under member/ with the two query maps.
     */
    @GET("member/getComplaintsList")
    SingleResult<BaseResultData> getComplaintsList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Same api/Market select shape as getSelectArea and getSelectProvince.
     */
    @POST("api/Market/GetSelectCity")
    SingleResult<BaseResultData> getSelectCity(@Body JsonObject body);

    /**
     * Company-side counterpart of getCustomPaymentDetailedPaging, at a sibling api/OnlinePay path.
     */
    @POST("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb")
    SingleResult<BaseResultData> getCompanyPaymentDetailedPaging(@Body JsonObject body);

    /**
     * JSON-body call; the path segment is sent verbatim and must match the server route exactly.
     */
    @POST("api/Order/GetCustomOrderInfoForCeateBill")
    SingleResult<BaseResultData> getCustomOrderInfoForCreateBill(@Body JsonObject body);

    @POST("api/Flow/GetFlowNextStep")
    SingleResult<BaseResultData> getFlowNextStep(@Body JsonObject body);

    /**
     * GET with params and a separate token query parameter, the same shape as getNoPopList.
     */
    @GET("notice/getNoticeList")
    SingleResult<BaseResultData> getNoticeList(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * JSON-body call under api/Order; the reply is parsed into BaseResultData.
     */
    @POST("api/Order/GetSAPBalanceForCreateOrder")
    SingleResult<BaseResultData> getSapBalanceForCreateOrder(@Body JsonObject body);

    /**
     * GET under article/ with the common and call-specific query maps.
     */
    @GET("article/getHotArticleList")
    SingleResult<BaseResultData> getHotArticleList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * The method name differs from the path it posts to, so a search for this endpoint must use
     * the path string.
     */
    @FormUrlEncoded
    @POST("order/laheiBuyer")
    SingleResult<BaseResultData> blacklistBuyer(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * The same endpoint and body type as getSelectProvinceList, so either method sends an
     * identical request.
     */
    @POST("api/Market/GetSelectProvince")
    SingleResult<BaseResultData> getSelectProvince(@Body JsonObject body);

    /**
     * JSON-body call under api/OnlinePay; the order identifier must be inside the body.
     */
    @POST("api/OnlinePay/QueryOrderState")
    SingleResult<BaseResultData> queryOrderState(@Body JsonObject body);

    /**
     * GET with params plus a token query parameter, like getHomePcGames.
     */
    @GET("index/getHomePhoneGames")
    SingleResult<BaseResultData> getHomePhoneGames(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * Form post under order/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("order/cancelRefundOrder")
    SingleResult<BaseResultData> cancelRefundOrder(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Declared as GET, so the phone-change parameters appear in the URL query string.
     */
    @GET("login/editTelephone")
    SingleResult<BaseResultData> editTelephone(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post under member/; Retrofit URL-encodes each field value.
     */
    @FormUrlEncoded
    @POST("member/cancelCollection")
    SingleResult<BaseResultData> cancelCollection(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Same api/Market select shape as getSelectBankInfo.
     */
    @POST("api/Market/GetSelectBaseBank")
    SingleResult<BaseResultData> getSelectBaseBank(@Body JsonObject body);

    /**
     * Form post under props/ with the two maps merged into one body.
     */
    @FormUrlEncoded
    @POST("props/getPropsLimit")
    SingleResult<BaseResultData> getPropsLimit(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under game/ with the two query maps, the same shape as searchGoodsList.
     */
    @GET("game/getGoodsList")
    SingleResult<BaseResultData> getGoodsList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body check under api/Custom; the reply is parsed into BaseResultData.
     */
    @POST("api/Custom/CheckQualificationIsDue")
    SingleResult<BaseResultData> checkQualificationIsDue(@Body JsonObject body);

    /**
     * Form post under join/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("join/joinUs")
    SingleResult<BaseResultData> joinUs(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * qqBindTelephone and wxBindTelephone post the same two-map form to sibling login/ paths.
     */
    @FormUrlEncoded
    @POST("login/qqbindTelephone")
    SingleResult<BaseResultData> qqBindTelephone(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Here token is a form field in the body alongside params, unlike checkIdentity and getEmail,
     * which put token in the URL. A null token is left out of the form.
     */
    @FormUrlEncoded
    @POST("update/state")
    SingleResult<BaseResultData> updateState(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * GET with params and a token query parameter, the opposite transport to getPopList, which
     * posts both as form fields.
     */
    @GET("notice/getNopopList")
    SingleResult<BaseResultData> getNoPopList(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * Form post under login/, the same shape as wxLogin.
     */
    @FormUrlEncoded
    @POST("login/qqlogin")
    SingleResult<BaseResultData> qqLogin(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Single-Product-segment path, unlike the api/Product/Product price and limit calls.
     */
    @POST("api/Product/GetProductInfo")
    SingleResult<BaseResultData> getProductInfo(@Body JsonObject body);

    /**
     * Form post under identity/ with the two maps, next to getIdentityStatus and checkIdentity.
     */
    @FormUrlEncoded
    @POST("identity/auth")
    SingleResult<BaseResultData> identityAuth(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Form post under order/ with commonParams and params merged.
     */
    @FormUrlEncoded
    @POST("order/orderComplain")
    SingleResult<BaseResultData> orderComplain(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Form post under member/; deleteBlackByMe posts to a sibling path with the same shape.
     */
    @FormUrlEncoded
    @POST("member/blackByMe")
    SingleResult<BaseResultData> getBlackByMe(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body call under api/Market; the reply is parsed into BaseResultData.
     */
    @POST("api/Market/GetAppVersionInfo")
    SingleResult<BaseResultData> getAppVersionInfo(@Body JsonObject body);

    /**
     * JSON-body call under api/Product with a single Product segment.
     */
    @POST("api/Product/GetProductForCreateCXOrder")
    SingleResult<BaseResultData> getProductForCreateCxOrder(@Body JsonObject body);

    /**
     * Form post under props/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("props/checkSaleNumInfo")
    SingleResult<BaseResultData> checkSaleNumInfo(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Declared as GET, so its parameters go into the query string with no body.
     */
    @GET("goods/delete")
    SingleResult<BaseResultData> deleteGoods(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Batch update for price sets; the batch must be expressed inside the single JsonObject.
     */
    @POST("api/Product/Product/UpdateProductPriceSetBatch")
    SingleResult<BaseResultData> updateProductPriceSetBatch(@Body JsonObject body);

    /**
     * Carries token as a form field in the body, the same as updateState.
     */
    @FormUrlEncoded
    @POST("stat/order")
    SingleResult<BaseResultData> statOrder(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * Form post under login/, the same shape as qqLogin.
     */
    @FormUrlEncoded
    @POST("login/wxlogin")
    SingleResult<BaseResultData> wxLogin(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under props/ with the two query maps.
     */
    @GET("props/getPropsList")
    SingleResult<BaseResultData> getPropsList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Declared as GET, so everything in both maps is URL-encoded into the query string.
     */
    @GET("goods/editGoodsPassword")
    SingleResult<BaseResultData> editGoodsPassword(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Form post under member/ with the two maps merged into one body.
     */
    @FormUrlEncoded
    @POST("member/delEquip")
    SingleResult<BaseResultData> deleteEquip(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body call under api/Custom; the reply is parsed into BaseResultData.
     */
    @POST("api/Custom/SaveCustomPaymentWithDrawalApply")
    SingleResult<BaseResultData> saveCustomPaymentWithdrawalApply(@Body JsonObject body);

    @FormUrlEncoded
    @POST("api/Member/addFeedback?token=YOUR_FEEDBACK_TOKEN")
    SingleResult<BaseResultData> addMemberFeedback(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * Posts to api/Contract/Contract, not to the api/Order path used by
     * getPagingWebSalesContracts.
     */
    @POST("api/Contract/Contract/GetPagingSalesContracts")
    SingleResult<BaseResultData> getPagingSalesContracts(@Body JsonObject body);

    /**
     * Reset counterpart among the limit-quantity rule calls.
     */
    @POST("api/Product/Product/ResetProductLimitQuantityRules")
    SingleResult<BaseResultData> resetProductLimitQuantityRules(@Body JsonObject body);

    /**
     * JSON-body call under api/Order; the path segment is matched verbatim.
     */
    @POST("api/Order/TovoidBill")
    SingleResult<BaseResultData> toVoidBill(@Body JsonObject body);

    /**
     * GET with params and a token query parameter; an empty params map leaves only token in the
     * URL.
     */
    @GET("index/banner")
    SingleResult<BaseResultData> getBanner(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * GET under game/ with the two query maps, the same shape as getGameAttribute.
     */
    @GET("game/getOtherAttribute")
    SingleResult<BaseResultData> getOtherAttribute(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body call under api/Product with a single Product segment.
     */
    @POST("api/Product/GetProducts")
    SingleResult<BaseResultData> getProducts(@Body JsonObject body);

    /**
     * GET under member/ with the two query maps.
     */
    @GET("member/getMemberDepositList")
    SingleResult<BaseResultData> getMemberDepositList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Same two-map form shape as qqBindTelephone, at a sibling path.
     */
    @FormUrlEncoded
    @POST("login/wxbindTelephone")
    SingleResult<BaseResultData> wxBindTelephone(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * JSON-body paging call under api/Order; paging fields live inside the body.
     */
    @POST("api/Order/GetPagingBillForWeb")
    SingleResult<BaseResultData> getPagingBill(@Body JsonObject body);

    /**
     * GET under order/ with the two query maps, the same shape as getOrderDetailMaskLayer.
     */
    @GET("order/getOrderDetail")
    SingleResult<BaseResultData> getOrderDetail(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * GET with params and a token query parameter, like getHotGames.
     */
    @GET("index/getHomeHotGames")
    SingleResult<BaseResultData> getHomeHotGames(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * GET under banner/, sharing its prefix and two-map query layout with getAttentions.
     */
    @GET("banner/getStartupImg")
    SingleResult<BaseResultData> getStartupImg(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * The same endpoint and body type as getSelectProvince, so either method sends an identical
     * request.
     */
    @POST("api/Market/GetSelectProvince")
    SingleResult<BaseResultData> getSelectProvinceList(@Body JsonObject body);

    /**
     * JSON-body call under api/Custom; the reply is parsed into BaseResultData.
     */
    @POST("api/Custom/GetCurrentDateTime")
    SingleResult<BaseResultData> getCurrentDateTime(@Body JsonObject body);

    /**
     * Shares the two-map query layout with getIncomeBrokenLine under member/.
     */
    @GET("member/getIncomeColumnar")
    SingleResult<BaseResultData> getIncomeColumnar(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body call under api/Product with a single Product segment.
     */
    @POST("api/Product/GetCurrentProduct")
    SingleResult<BaseResultData> getCurrentProduct(@Body JsonObject body);

    /**
     * GET under member/ with the two query maps.
     */
    @GET("member/getUserGoodsList")
    SingleResult<BaseResultData> getUserGoodsList(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * GET under goods/ with the two query maps.
     */
    @GET("goods/getGameInfoById")
    SingleResult<BaseResultData> getGameInfoById(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * JSON-body check under api/Product; the reply is parsed into BaseResultData.
     */
    @POST("api/Product/CanBuyProduct")
    SingleResult<BaseResultData> canBuyProduct(@Body JsonObject body);

    /**
     * Declared as GET, so the order parameters travel in the query string.
     */
    @GET("props/addPropsOrder")
    SingleResult<BaseResultData> addPropsOrder(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);

    /**
     * Same path and body type as sendVerifyCodeForPhone, so the two produce identical requests.
     */
    @POST("api/Authen/SendVerifyCodeForPhone")
    SingleResult<BaseResultData> sendVerifyCodeForPhoneAgain(@Body JsonObject body);

    /**
     * Both params and token are posted as form fields, whereas getNoPopList sends them as query
     * parameters on a GET.
     */
    @FormUrlEncoded
    @POST("notice/getPopList")
    SingleResult<BaseResultData> getPopList(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * Form post under member/, the read counterpart of updatePushSetting at a sibling path.
     */
    @FormUrlEncoded
    @POST("member/getPushSetting")
    SingleResult<BaseResultData> getPushSetting(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under props/ with params and a separate token query parameter.
     */
    @GET("props/getTopList")
    SingleResult<BaseResultData> getTopList(@QueryMap Map<String, String> params, @Query("token") String token);

    /**
     * JSON-body payment call under api/Order, alongside orderToPay and contractOrderToPay.
     */
    @POST("api/Order/OffProOrderToPay")
    SingleResult<BaseResultData> offProOrderToPay(@Body JsonObject body);

    /**
     * JSON-body call under api/Authen; the reply is parsed into BaseResultData.
     */
    @POST("api/Authen/VerifyCodeForPWD")
    SingleResult<BaseResultData> verifyCodeForPwd(@Body JsonObject body);

    /**
     * Form post under member/ with the shared pair of maps.
     */
    @FormUrlEncoded
    @POST("member/editInitAccount")
    SingleResult<BaseResultData> editInitAccount(@FieldMap Map<String, String> commonParams, @FieldMap Map<String, String> params);

    /**
     * GET under order/; both maps are URL-encoded into the query string, commonParams first.
     */
    @GET("order/getDepositPageInfo")
    SingleResult<BaseResultData> getDepositPageInfo(@QueryMap Map<String, String> commonParams, @QueryMap Map<String, String> params);
}
