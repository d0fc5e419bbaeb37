package com.mirovio.api;

import com.mirovio.model.AcceptByUser;
import com.mirovio.model.AppIDModel;
import com.mirovio.model.AskQuestionModel;
import com.mirovio.model.AstrologerLiveListModel;
import com.mirovio.model.AstrologerOnlineModel;
import com.mirovio.model.AstrologerProfileModel;
import com.mirovio.model.AstrologerReviewModel;
import com.mirovio.model.AstrologerSkillModel;
import com.mirovio.model.BlogListModel;
import com.mirovio.model.CallAudioModel;
import com.mirovio.model.CallHistroy;
import com.mirovio.model.CategoryListModel;
import com.mirovio.model.ChangePasswordModel;
import com.mirovio.model.ChatHistroy;
import com.mirovio.model.ChatHistroyList;
import com.mirovio.model.CheckOtpModel;
import com.mirovio.model.CheckbalanceForChat;
import com.mirovio.model.ConsultantIdForChatID;
import com.mirovio.model.CouponCodeModel;
import com.mirovio.model.CreateChat;
import com.mirovio.model.DeactivateAccountModel;
import com.mirovio.model.EndChat;
import com.mirovio.model.FeedBackModel;
import com.mirovio.model.ForceUpdateModel;
import com.mirovio.model.ForgotPasswordModel;
import com.mirovio.model.FreeServicesListModel;
import com.mirovio.model.GalleryModel;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.model.GetOTP;
import com.mirovio.model.GetUserModel;
import com.mirovio.model.GiftModel;
import com.mirovio.model.HomebannerModel;
import com.mirovio.model.HoroscopeListModel;
import com.mirovio.model.HoroscopeModel;
import com.mirovio.model.LangugaeCheckModel;
import com.mirovio.model.LangugaeFilterModel;
import com.mirovio.model.LaunchOfferModel;
import com.mirovio.model.LiveListModel;
import com.mirovio.model.LoginModel;
import com.mirovio.model.MallHistoryDataModel;
import com.mirovio.model.MediaListModel;
import com.mirovio.model.MoreBenefitModel;
import com.mirovio.model.NotificationListModel;
import com.mirovio.model.OfferModel;
import com.mirovio.model.OurAstrologerListModel;
import com.mirovio.model.PaymentLog;
import com.mirovio.model.PostChatFormModel;
import com.mirovio.model.QuestionHistroy;
import com.mirovio.model.QuestionHistroyDetails;
import com.mirovio.model.RateConvertModel;
import com.mirovio.model.RechargeWalletModel;
import com.mirovio.model.RegisterModel;
import com.mirovio.model.ReportHistroy;
import com.mirovio.model.ReportHistroyDetails;
import com.mirovio.model.ReportListModel;
import com.mirovio.model.SaveLanguageModel;
import com.mirovio.model.SaveMobileNumberModel;
import com.mirovio.model.SendChatMessage;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.model.ServiceCategoryModel;
import com.mirovio.model.SessionOfferModel;
import com.mirovio.model.SessionUserModel;
import com.mirovio.model.ShoppingMallCategoryListModel;
import com.mirovio.model.ShoppingMallFormModel;
import com.mirovio.model.ShoppingMallPostFormModel;
import com.mirovio.model.ShoppingMallProductDetailsModel;
import com.mirovio.model.ShoppingMallProductListModel;
import com.mirovio.model.SkillFilterModel;
import com.mirovio.model.SubmitOrder;
import com.mirovio.model.SupportGetChat;
import com.mirovio.model.SupportSendChatMessage;
import com.mirovio.model.TimerMessageModel;
import com.mirovio.model.UploadImagetoServer;
import com.mirovio.model.UserProfileModel;
import com.mirovio.model.VOIPModel;
import com.mirovio.model.VerifyOTP;
import com.mirovio.model.WaitListChatCallModel;
import com.mirovio.model.WaitListModel;
import com.mirovio.model.WalletModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * CLass APIService for all the url formation and Model for response
 */
public interface APIService {

    String BASE_URL = "http://203.0.113.10:8082/mirovio/";

    @GET("get/conversion/rate")
    Call<RateConvertModel> getConvertRate();

    /**
     * This  api method use for get blog list which show in dashboard fragment.it return blog list
     *
     * @param pageNo        this page no
     * @param pageSize      this page size
     */
    @GET("api/v1/blog/article/get")
    Call<BlogListModel> getBlog(@Query("pageNo") int pageNo,
                                @Query("pageSize") int pageSize);

    /**
     * This  api method use for get category list which shows in dashboard fragment
     *
     * @param businessId     here pass business Id val.
     * @param appId          here pass app Id val.
     * @param timezone       here pass String (TimeZone).
     * @param consultantTypeId here pass Int value(consultantTypeId).
     * @param pageNo         here pass Int value.
     * @param pageSize       here pass Int value for.
     * @param serviceId      here pass Int value
     * @param sortByExperience value for pass boolean
     * @param sortByPrice value for pass boolean
     * @param sortByRating value for pass boolean
     *
     * @return return category list of types it's all field in model.
     */
    @GET("api/v1/mirovio/get/astrologer/list")
    Call<CategoryListModel> getCategoryList(@Query("appId") int appId, @Query("businessId") int businessId,
                                            @Query("consultantTypeId") int consultantTypeId, @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize, @Query("serviceId") int serviceId,
                                            @Query("sortByExperience") boolean sortByExperience, @Query("sortByPrice") boolean sortByPrice, @Query("sortByRating") boolean sortByRating,
                                            @Query("timezone") String timezone, @Query("version") String version,
                                            @Query("searchQuery") String searchQuery, @Query("userId") int userId, @Query("hardwareId") String hardwareId);

    @GET("api/v1/mirovio/get/astrologer/list")
    Call<CategoryListModel> getSortCategoryList(@Query("appId") int appId, @Query("businessId") int businessId,
                                            @Query("consultantTypeId") int consultantTypeId, @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize, @Query("serviceId") int serviceId,
                                            @Query("sortByExperience") boolean sortByExperience, @Query("sortByPrice") boolean sortByPrice, @Query("sortByRating") boolean sortByRating,
                                            @Query("timezone") String timezone, @Query("version") String version,
                                            @Query("searchQuery") String searchQuery, @Query("userId") int userId, @Query("hardwareId") String hardwareId,
                                                @Query("isDesc") boolean isDesc);

    /**
     * This  api method use for get free category list which shows in dashboard fragment
     *
     * @param businessId     here pass business Id val.
     * @param appId          here pass app Id val.
     * @param timezone       here pass String (TimeZone).
     * @param consultantTypeId here pass Int value(consultantTypeId).
     * @param pageNo         here pass Int value.
     * @param pageSize       here pass Int value for.
     * @param serviceId      here pass Int value
     * @param sortByExperience value for pass boolean
     * @param sortByPrice value for pass boolean
     * @param sortByRating value for pass boolean
     *
     * @return return category list of types it's all field in model.
     */
    @GET("api/v1/mirovio/get/astrologer/list/free")
    Call<CategoryListModel> getCategorypromoList(@Query("appId") int appId, @Query("businessId") int businessId,
                                                 @Query("consultantTypeId") int consultantTypeId, @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize, @Query("serviceId") int serviceId,
                                            @Query("sortByExperience") boolean sortByExperience, @Query("sortByPrice") boolean sortByPrice, @Query("sortByRating") boolean sortByRating,
                                            @Query("timezone") String timezone, @Query("version") String version,
                                            @Query("searchQuery") String searchQuery, @Query("userId") int userId, @Query("hardwareId") String hardwareId);


    /**
     * This method for fetch callHistroy in ProfileFragment
     *
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     * @param userId for user id no.
     *
     * @return return callHistroy list.
     */
    @GET("api/v1/user/call/transaction/get")
    Call<CallHistroy> getCallHistroyList(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("userId") int userId);

    /**
     * This method for fetch chatHistroy in ProfileFragment
     *
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     * @param userId for user id no.
     *
     * @return return chatHistroy List.
     */
    @GET("api/v1/get/user/chat/order/list")
    Call<ChatHistroyList> getChatHistroyList(@Query("pageno") int pageNo,
                                             @Query("pagesize") int pageSize,
                                             @Query("userId") int userId);


    @GET("api/v1/get/user/notification")
    Call<ChatHistroyList> getNotification(@Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize,
                                             @Query("userId") int userId,
                                          @Query("appId") int appId,
                                          @Query("businessId") int businessId);

    @GET("api/v1/get/user/notification")
    Call<NotificationListModel> getNotification(@Query("appId") int appId, @Query("businessId") int businessId,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    /**
     * This method for fetch questionHistroy in ProfileFragment
     *
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     * @param userId for user id no.
     *
     * @return return questionHistroy list.
     */
    @GET("api/v1/ask/query/get/by/user/id")
    Call<QuestionHistroy> getQuestionHistroy(@Query("pageno") int pageNo,
                                             @Query("pagesize") int pageSize,
                                             @Query("user_id") int userId);

    /**
     * This method for fetch chat messages of a chat order
     *
     * @param chatOrderID chat order id
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     * @param userId for user id no.
     *
     * @return return chat message list.
     */
    @GET("api/v1/get/chat/message/list/user")
    Call<ChatHistroy> getChatHistroy(@Query("chatOrderId") int chatOrderID,
                                     @Query("pageno") int pageNo,
                                             @Query("pagesize") int pageSize,
                                             @Query("userId") int userId);

    /**
     * This method for get sessionOffer
     */
    @GET("calling/check/user/availability/for/offer")
    Call<SessionOfferModel> getSessionOffer(@Query("hardwareId") String hardwareId,
                                            @Query("userId") int userId,
                                            @Query("timeZone") String timeZone);

    /**
     * This method for fetch may more benefits ProfileFragment
     *
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     *
     * @return return moreBenefits list on details.
     */
    @GET("api/v1/get/benifits")
    Call<MoreBenefitModel> getMoreBenefitsDetails(@Query("pageNo") int pageNo,
                                                  @Query("userId") int userId,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("timeZone") String timeZone);

    /**
     * This method for fetch Money History record ProfileFragment
     *
     * @param pageNo certain page no fetch record
     * @param pageSize certain page size for fetch record
     * @param  userId for user user id
     * @return return money history.
     */
    @GET("api/v1/get/money/of/user/wallet")
    Call<GetMoneyModel> getMoney(@Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize,
                                 @Query("userId") int userId);


    /**
     * This method for fetch Shoping Mall CategoryList  ProductFragment
     *
     * @return return shopping mall category list.
     */
    @GET("product-type/astromall/get")
    Call<ShoppingMallCategoryListModel> getShoppingMallCategoryList();

    /**
     * This method for fetch Shoping Mall banner list
     *
     * @return return shopping mall banner list.
     */
    @GET("api/v1/shop/banner/get")
    Call<ShoppingMallCategoryListModel> getShoppingMallBannerList();

    /**
     * This method for check coupon code is exist are not
     * @param amount for product
     * @param businessId for business id
     * @param appId for app id
     * @param timezone for timezone
     * @param couponCode for couponCode
     * @param userId for userId
     */
    @POST("api/v1/check/coupon/availability")
    Call<CouponCodeModel> postCouponCode(@Query("amount") int amount,
                                         @Query("businessId") int businessId,
                                         @Query("appId") int appId,
                                         @Query("timezone") String timezone,
                                         @Query("couponCode") String couponCode,
                                         @Query("userId") int userId);

    @GET("api/v1/get/coupon/code/offer/discount/v2")
    Call<OfferModel> getOffer(@Query("businessId") int businessId,
                              @Query("appId") int appId,
                              @Query("timezone") String timezone,
                              @Query("hardwareId") String hardwareId,
                              @Query("userId") int userId);

    @GET("api/v1/recharge/package/get/by/userId")
    Call<WalletModel> getWallet(@Query("timezone") String timezone,
                                @Query("userId") int userId);

    /**
     * This method for fetch our product List  in ProductFragment
     *
     * @return return product list.
     */
    @GET("product-callback/get/all/product/list")
    Call<ShoppingMallProductListModel> getShoppingMallOurProductList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("isAdmin") int isAdmin);

    /**
     * This method for fetch our category product List  in ProductFragment
     *
     * @param catId category Id
     *
     * @return return product list.
     */
    @GET("product-type/astromall/product-list/get/catid")
    Call<ShoppingMallProductListModel> getShoppingMallProductList(@Query("catId") int catId,
                                                                  @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                  @Query("timezone") String timezone);

    /**
     * @param productId product id
     */
    @GET("product-type/astromall/product-detail/get/productid")
    Call<ShoppingMallProductDetailsModel> getShoppingMallProductDetails(@Query("productId") int productId);

    /**
     * @param productTypeId product type id
     */
    @GET("product-type/astromall/product/intake-form-fields/get")
    Call<ShoppingMallFormModel> getShoppingMallProductForm(@Query("productTypeId") int productTypeId);

    /**
     * This method for fetch keyword filter  in FilterFragment
     *
     * @return return keywordList.
     */
    @GET("skill/api/v1/get/skills")
    Call<SkillFilterModel> getFilterSkills();

    /**
     * This method for fetch dashboard data ie(category banner,etc)in dashboard fragment
     *
     * @param pageNo this page no load more on scroll
     * @param pageSize this page size
     * @param isAdmin this for parameter send
     * @param appId this for send parameter
     * @param timeZone this is get time zone
     *
     * @return return dashBoardBanner etc.
     */
    @GET("api/v1/get/common/data/for/home/screen")
    Call<ServiceBlogAstroHoroMediaBanListModel> getDataForHome(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("isAdmin") boolean isAdmin,
                                                               @Query("appId") int appId,
                                                               @Query("timeZone") String timeZone);

    /**
     * This method for fetch timer message of call
     * @param userId this is unique user Id
     * @return return message for the call
     */
    @GET("v1/join/queue/get/user/queue/message/list")
    Call<TimerMessageModel> getTimerMessage(@Query("userId") int userId);

    /**
     * This method for fetch launchOffer in dashboard fragment
     *
     * @param userId this is user id
     * @param appVersion this is app version
     * @param timeZone this is user time ZONE
     *
     * @return return Offer List and Message etc.
     */
    @GET("admin/call/get/home/offers/v2")
    Call<LaunchOfferModel> getLaunchOffer(@Query("userId") int userId,
                                          @Query("timeZone") String timeZone,
                                          @Query("appVersion") String appVersion);

    /**
     * @param userId this is current user Id
     * @param astroId this is current astro id
     * @param isActive this is active state
     * @param astroService this is astrologer service
     */
    @POST("api/v1/notify/user/from/astrologer/online")
    Call<AstrologerOnlineModel> postAstrologerOnline(@Query("userId") int userId,
                                        @Query("astroId") int astroId,
                                        @Query("isActive") int isActive,
                                        @Query("astroService") int astroService,
                                                     @Query("forCallChat") Boolean forCallChat,
                                                     @Query("appId") int appId);

    /**
     * Sends the intake form details before a call.
     */

    @POST("api/v1/add/call/detail/before/call")
    Call<PostChatFormModel> postCallForm(@Query("userId") int userId,
                                         @Query("lastName") String lastName,
                                         @Query("name") String name,
                                         @Query("gender") String gender,
                                         @Query("placeOfBirth") String placeOfBirth,
                                         @Query("lat") double lat,
                                         @Query("lon") double lon,
                                         @Query("problemarea") String problemarea,
                                         @Query("address") String address,
                                         @Query("countrycode") String countrycode,
                                         @Query("mobile") String mobile,
                                         @Query("partnername") String partnername,
                                         @Query("partnerdob") String partnerdob,
                                         @Query("partnerplaceofbirth") String partnerplaceofbirth,
                                         @Query("partnertimeofbirth") String partnertimeofbirth,
                                         @Query("maritialStatus") String maritalStatus,
                                         @Query("occupation") String occupation,
                                         @Query("userCurrentLocation") String userCurrentLocation,
                                         @Query("timezone") String timezone,
                                         @Query("isTelephonicCall") int isTelephonicCall,
                                         @Query("deviceType") String deviceType,
                                         @Query("dob") String dob,
                                         @Query("userType") String userType,
                                         @Query("bookForFriend") boolean bookForFriend,
                                         @Query("comment") String comment,
                                         @Query("businessId") int businessId,
                                         @Query("appId") int appId,
                                         @Query("partnerAddress") String partnerAddress,
                                         @Query("partnerLat") double partnerLat,
                                         @Query("partnerLon") double partnerLon);

    /**
     * Places a chat order request with the intake form details.
     */
    @POST("api/v1/place/chat/order/request")
    Call<PostChatFormModel> postChatForm(@Query("userId") int userId,
                                         @Query("email") String email,
                                         @Query("name") String name,
                                         @Query("gender") String gender,
                                         @Query("placeOfBirth") String placeOfBirth,
                                         @Query("lat") double lat,
                                         @Query("lon") double lon,
                                         @Query("problemarea") String problemarea,
                                         @Query("appType") String appType,
                                         @Query("countrycode") String countrycode,
                                         @Query("mobile") String mobile,
                                         @Query("partnername") String partnername,
                                         @Query("partnerdob") String partnerdob,
                                         @Query("partnerplaceofbirth") String partnerplaceofbirth,
                                         @Query("partnertimeofbirth") String partnertimeofbirth,
                                         @Query("maritialStatus") String maritalStatus,
                                         @Query("occupation") String occupation,
                                         @Query("userCurrentLocation") String userCurrentLocation,
                                         @Query("timezone") String timezone,
                                         @Query("amount") String amount,
                                         @Query("version") String version,
                                         @Query("deviceType") String deviceType,
                                         @Query("dob") String dob,
                                         @Query("userType") String userType,
                                         @Query("hindiLanguageStatus") boolean hindiLanguageStatus,
                                         @Query("englishLanguageStatus") boolean englishLanguageStatus,
                                         @Query("bookForFriend") boolean bookForFriend,
                                         @Query("comment") String comment,
                                         @Query("chatVersion") String chatVersion,
                                         @Query("appVersionUser") String appVersionUser,
                                         @Query("businessId") int businessId,
                                         @Query("appId") int appId,
                                         @Query("partnerAddress") String partnerAddress,
                                         @Query("partnerLat") double partnerLat,
                                         @Query("partnerLon") double partnerLon);

    /**
     * Places a chat order request for a given consultant.
     *
     * @param consultantId this is consultant Id
     * @param userId this is current user Id
     * @param partnerLat this is partner latitude
     * @param partnerLon this is partner longitude
     */

    @POST("api/v1/place/chat/order/request")
    Call<PostChatFormModel> postChatFormoffer(@Query("consultantId") int consultantId,
                                         @Query("userId") int userId,
                                         @Query("email") String email,
                                         @Query("name") String name,
                                         @Query("gender") String gender,
                                         @Query("placeOfBirth") String placeOfBirth,
                                         @Query("lat") double lat,
                                         @Query("lon") double lon,
                                         @Query("problemarea") String problemarea,
                                         @Query("appType") String appType,
                                         @Query("countrycode") String countrycode,
                                         @Query("mobile") String mobile,
                                         @Query("partnername") String partnername,
                                         @Query("partnerdob") String partnerdob,
                                         @Query("partnerplaceofbirth") String partnerplaceofbirth,
                                         @Query("partnertimeofbirth") String partnertimeofbirth,
                                         @Query("maritialStatus") String maritalStatus,
                                         @Query("occupation") String occupation,
                                         @Query("userCurrentLocation") String userCurrentLocation,
                                         @Query("timezone") String timezone,
                                         @Query("amount") String amount,
                                         @Query("version") String version,
                                         @Query("deviceType") String deviceType,
                                         @Query("dob") String dob,
                                         @Query("userType") String userType,
                                         @Query("hindiLanguageStatus") boolean hindiLanguageStatus,
                                         @Query("englishLanguageStatus") boolean englishLanguageStatus,
                                         @Query("bookForFriend") boolean bookForFriend,
                                         @Query("comment") String comment,
                                         @Query("chatVersion") String chatVersion,
                                         @Query("appVersionUser") String appVersionUser,
                                         @Query("businessId") int businessId,
                                         @Query("appId") int appId,
                                         @Query("partnerAddress") String partnerAddress,
                                         @Query("partnerLat") double partnerLat,
                                         @Query("partnerLon") double partnerLon);

    /**
     *
     * @param paymentGatewayTxID this is payment gateway transaction id
     * @param txID this is transaction id
     */

    @POST("api/v1/add/payment/user/capture")
    Call<PaymentLog> getPaymentLog(@Query("paymentGatewayTxID") String paymentGatewayTxID,
                                        @Query("txID") String txID,
                                        @Query("txStatus") String txstatus);

    /**
     * Places a question order with the intake form details.
     */

    @POST("api/v1/query/order/place")
    Call<AskQuestionModel> postAskQuestion(@Query("userId") int userId,
                                           @Query("email") String email,
                                           @Query("name") String name,
                                           @Query("gender") String gender,
                                           @Query("placeOfBirth") String placeOfBirth,
                                           @Query("lat") double lat,
                                           @Query("lon") double lon,
                                           @Query("problemarea") String problemarea,
                                           @Query("question") String question,
                                           @Query("countrycode")String countryCode,
                                           @Query("mobile") String mobile,
                                           @Query("partnername") String partnerName,
                                           @Query("partnerdob") String partnerDob,
                                           @Query("partnerplaceofbirth") String partnerPlaceOfBirth,
                                           @Query("partnertimeofbirth") String partnerTimeOfBirth,
                                           @Query("maritialStatus") String maritalStatus,
                                           @Query("occupation") String occupation,
                                           @Query("userCurrentLocation") String userCurrentLocation,
                                           @Query("timezoneid") String timezoneId,
                                           @Query("questionFee") Double questionFee,
                                           @Query("version") String version,
                                           @Query("deviceType") String deviceType,
                                           @Query("dob") String dob);

    /**
     *
     * @param query this is question id
     */
    @GET("api/v1/query/order/get/user")
    Call<QuestionHistroyDetails> getQuestionHistroyDetails(@Query("qid") int query);

    /**
     * @param orderId this is order id
     * @param rating this is current rating
     * @param review this is current review of astro
     * @param serviceType this is service type
     */
    @POST("api/v1/astro/give/review")
    Call<FeedBackModel> postFeedback(@Query("orderId") int orderId,
                                     @Query("rating") String rating,
                                     @Query("review") String review,
                                     @Query("serviceType") String serviceType);

    /**
     * This  api method use to get otp from user
     *
     * @param countryCode this is current user country code
     * @param mobileNo this is mobileNo number
     */
    @POST("api/v1/user/send/otp")
    Call<GetOTP> postGetOtp(@Query("userId") int userId,
                            @Query("mobile") String mobileNo,
                            @Query("countryCode") String countryCode);

    /**
     * This  api method use to get verify  otp from user
     *
     * @param otp this is Otp
     * @param userId this is user id
     */
    @POST("signup/user/verify/otp/v2")
    Call<VerifyOTP> postVerifyOtp(@Query("userId") int userId,
                                  @Query("otp") int otp,
                                  @Query("timeZone") String timeZone,
                                  @Query("countryCode") String countryCode,
                                  @Query("mobile") String mobile);

    /**
     * @param consultantId this is consultant Id
     * @param userId this is current user Id
     * @param isPo this is isPo
     * @param isCall this is for Call
     * @param timezone this is user Time Zone
     * @param version this is user app version
     */
    @POST("api/v1/getuser/status/for/call/chat")
    Call<CheckbalanceForChat> postCheckbalanceForChat(@Query("consultantId") int consultantId,
                                                      @Query("userId") int userId,
                                                      @Query("timezone") String timezone,
                                                      @Query("isCall") int isCall,
                                                      @Query("appId") int appId,
                                                      @Query("businessId") int businessId,
                                                      @Query("appVersionUser") String version,
                                                      @Query("isPo") boolean isPo);

    /**
     * This  api method use to check otp of forget password
     *
     * @param otp this is Otp
     * @param userId this is user id
     */
    @POST("login/forgot/password/verify/otp")
    Call<CheckOtpModel> postCheckOtp(@Query("otp") String otp,
                                     @Query("userId") int userId);

    /**
     * @param mobileNo this is current user number
     * @param code this is country code
     */
    @POST("login/forgot/password/by/otp/mobile")
    Call<ForgotPasswordModel> postForgetPassword(@Query("mobile") String mobileNo,
                                                 @Query("countryCode") String code);

    /**
     * @param password this is current user password
     * @param userId this is current user id
     */
    @POST("login/set/new/password/by/mobile")
    Call<ChangePasswordModel> postChangePassword(@Query("password") String password,
                                                 @Query("userId") int userId);


    /**
     * @param userId this is current user id
     */
    @DELETE("deactivate/user/account")
    Call<DeactivateAccountModel> postDeactivateAccount(@Query("userId") int userId);

    /**
     * @param countrycode this is current countrycode
     * @param mobile this is current number
     * @param userId this is current userId
     */
    @POST("user/primary/verify-mobile/save")
    Call<SaveMobileNumberModel> saveMobileNumber(@Query("countryCode") String countrycode,
                                                 @Query("mobileNo") String mobile,
                                                 @Query("userId") int userId);


    /**
     * @param queueId for  Id
     */
    @POST("join/queue/remove/queue")
    Call<String> postEndQueue(@Query("tokenId") int queueId);

    /**
     * @param lang this is for current language
     * @param userId this is for current user
     */
    @POST("user/api/v1/save/user/language")
    Call<SaveLanguageModel> postSaveLanguage(@Query("userId") int userId,
                                            @Query("languageId") String lang);

    /**
     *
     * @param isSecondOpinion whether the order is a second opinion
     */
    @POST("api/v1/final/order/place/by/user")
    Call<SubmitOrder> postSubmitOrder(@Query("userId") int userId,
                                      @Query("amount") double amount,
                                      @Query("discount") int discount,
                                      @Query("timezone") String timezone,
                                      @Query("consultantId") int consultantId,
                                      @Query("version") String version,
                                      @Query("deviceType") String deviceType,
                                      @Query("appId") int appId,
                                      @Query("businessId") int businessId,
                                      @Query("paymentType") String paymentType,
                                      @Query("isSecondOpinion") boolean isSecondOpinion,
                                      @Query("questionId") int questionId,
                                      @Query("reportId") int reportId);



    @GET("api/v1/get/chat/status/by/customer/or/astrologer")
    Call<ConsultantIdForChatID> postconsultantIdForChatID(@Query("consultantId") int consultantId,
                                                          @Query("userId") int userId);
    /**
     * @param queueId chat order id
     */
    @POST("api/v1/receive/chat/by/user")
    Call<AcceptByUser> postAcceptByUser(@Query("chatOrderId") int queueId);

    /**
     * @param userId Id
     */
    @POST("api/v1/join/queue/get/user/queue/check/v2")
    Call<WaitListChatCallModel> postWaitChatCallList(@Query("userId") int userId);

   /**
     * @param timeZone user time zone
     */
    @POST("api/v1/join/queue/check/voip/shift")
    Call<VOIPModel> postVoIPShift(@Query("timeZone") String timeZone);

    /**
     * @param userId user id
     * @param type accept or reject
     */
    @POST("calling/accept/or/reject/voip/call")
    Call<VOIPModel> SubmitVoipData(@Query("userId") int userId,
                                   @Query("type") String type);

    /**
     * @param userId user id
     * @param durationInSec call duration in seconds
     * @param recording call recording
     * @param cancelby who ended the call
     */
    @POST("calling/complete/voip/call")
    Call<VOIPModel> SubmitVoipEndCall(@Query("userId") int userId,
                                      @Query("durationInSec") int durationInSec,
                                      @Query("recording") String recording,
                                      @Query("cancelby") String cancelby);

   /**
     * @return free services
     */
    @GET("api/v1/all/free/home/service")
    Call<FreeServicesListModel> getFreeService(@Query("appId") int appId,
                                               @Query("isAdmin") boolean isAdmin,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * Registers a user by email.
     */
    @POST("api/v1/customer/signup/by/email")
    Call<RegisterModel> createUser(@Query("appId") int appId,
                                   @Query("businessId") int businessId,
                                   @Query("name") String name,
                                   @Query("email") String email,
                                   @Query("password") String password,
                                   @Query("mobile") String mobile,
                                   @Query("country_code") String countryCode,
                                   @Query("gcmId") String gcmId,
                                   @Query("registerBy") String registerBy,
                                   @Query("timeZone") String timeZone,
                                   @Query("version") String version,
                                   @Query("lastName") String lastName,
                                   @Query("profile_pic") String profile_pic,
                                   @Query("astroyellow") String astroyellow,
                                   @Query("hardwareId") String hardwareId);

    /**
     * @param userId this is user id
     * @param type this is prefill data type
     */
    @GET("api/v1/get/prefil/data")
    Call<GetUserModel> getUserData(@Query("userId") int userId,
                                   @Query("type") String type);

    /**
     * @param id this is for user id
     */
    @GET("api/v1/add/update/get/user/info")
    Call<UserProfileModel> getUserProfile(@Query("user_id") int id);

    /**
     * @param pageNo page no
     * @param pageSize page size
     * @param userId user id
     */
    @GET("api/v1/book/report")
    Call<ReportHistroy> getReportHistroy(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("userId") int userId);

    /**
     * @param reportId this is report id
     */
    @GET("api/v1/book/report")
    Call<ReportHistroyDetails> getReportHistroyDetails(@Query("reportId") int reportId);

    /**
     * @return report types
     */
    @GET("api/v1/get/reportype")
    Call<ReportListModel> getReportList(@Query("timeZone") String timeZone);


    /**
     * This method for check whether the app needs a forced update
     *
     * @param timeZone this is user time zone
     * @param appVersion this is app version
     */
    @GET("api/v1/join/queue/forceupdate/app/user")
    Call<ForceUpdateModel> getForceUpdateApp(@Query("timeZone") String timeZone,
                                             @Query("appVersion") String appVersion);

    /**
     * @return media list
     */
    @GET("api/v1/news/get")
    Call<MediaListModel> getMedia(@Query("isAdmin") boolean isAdmin,
                                  @Query("pageNo") int pageNo,
                                  @Query("pageSize") int pageSize);


    /**
     * This  api method use for get service category list which shows in dashboard fragment
     *
     * @param appId          here pass app Id val.
     * @param isAdmin        here pass boolean val.
     * @param pageNo         here pass Int value(pageNo).
     * @param pageSize       here pass Int value(pageSize).
     * @param timeZone       here pass String (TimeZone).
     *
     * @return return service Category list of types it's all field in model.
     */
    @GET("api/v1/all/home/service/v1")
    Call<ServiceCategoryModel> getService(@Query("appId") int appId,
                                          @Query("isAdmin") boolean isAdmin,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize,
                                          @Query("timeZone") String timeZone);


    /**
     * This  api method use for get HOMEBANNER list which shows in dashboard fragment
     *
     * @param appId here pass app Id val.
     * @param isAdmin here pass boolean val.
     * @param pageNo here pass Int value(pageNo).
     * @param pageSize here pass Int value(pageSize).
     * @param timeZone here pass String (TimeZone).
     *
     * @return return HOMEBANNER list of types it's all field in model.
     */
    @GET("api/v1/all/home/slider/v1")
    Call<HomebannerModel> getBanner(@Query("appId") int appId,
                                    @Query("isAdmin") boolean isAdmin,
                                    @Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize,
                                    @Query("timeZone") String timeZone);

    /**
     * This  api method use for get mall banner list
     *
     * @param appId here pass app Id val.
     * @param isAdmin here pass boolean val.
     * @param pageNo here pass Int value(pageNo).
     * @param pageSize here pass Int value(pageSize).
     * @param timeZone here pass String (TimeZone).
     * @param isAstroMall here pass Boolean val.
     *
     * @return return HOMEBANNER list of types it's all field in model.
     */
    @GET("api/v1/all/home/slider/v1")
    Call<HomebannerModel> getMallBanner(@Query("appId") int appId,
                                    @Query("isAdmin") boolean isAdmin,
                                    @Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize,
                                    @Query("timeZone") String timeZone,
                                        @Query("isAstroMall") Boolean isAstroMall);

    /**
     * @param userId user id
     * @param pageNo page no
     * @param pageSize page size
     */
    @GET("product-type/astromall/order/get")
    Call<MallHistoryDataModel> getMallHistory(@Query("userId") int userId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    /**
     * This  api method use for get Our Astrologer list which shows in dashboard fragment
     *
     * @return return ourAstrologer list of types it's all field in model.
     */
    @GET("api/v1/get/astrologer/firstScreen")
    Call<OurAstrologerListModel> getOurAstrologer();

    /**
     * This  api method use for get Astrologer skill list which shows in dashboard fragment
     *
     * @param consultantTypeId consultant type id
     *
     * @return return skillList list of types it's all field in model.
     */
    @GET("api/v1/get/astrologer/skills")
    Call<AstrologerSkillModel> getSkill(@Query("consultantTypeId") int consultantTypeId);

    /**
     * Creates or logs in a user account by Google sign-in.
     */
    @POST("api/v1/create/account/user/by/ga")
    Call<RegisterModel> loginUserGoogle(@Query("appId") int appId,
                                        @Query("businessId") int businessId,
                                        @Query("name") String name,
                                        @Query("email") String email,
                                        @Query("password") String password,
                                        @Query("mobileNo") String mobileNo,
                                        @Query("gcmId") String gcmId,
                                        @Query("registerBy") String registerBy,
                                        @Query("timeZone") String timeZone,
                                        @Query("version") String version,
                                        @Query("googleId") String googleId,
                                        @Query("profile_pic") String profilePic,
                                        @Query("hardwareId") String hardwareId);

    /**
     * This  api method use for get horoscope list which shows in dashboard fragment
     *
     * @param pageNo page no
     *
     * @return return horoscopeList list of types it's all field in model.
     */
    @GET("api/v1/get/all/horo/detail")
    Call<HoroscopeModel> getHoroscope(@Query("isAdmin") boolean isAdmin,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);



    /**
     * This  api method use for get live session detail of a user
     *
     * @param sessionId session id
     * @param userId user id
     */
    @GET("api/v1/get/live/session/detail/by/sessionid/and/userid")
    Call<CallAudioModel> getCallAudioGetApi(@Query("sessionId") int sessionId,
                                                    @Query("userId") int userId);

    /**
     * This  api method use for get HoroscopeListDetails list which shows in dashboard fragment
     *
     * @param date horoscope date
     * @param sign zodiac sign
     *
     * @return return horoscopeListDetailsList list of types it's all field in model.
     */
    @GET("horoscope/get")
    Call<HoroscopeListModel> getHoroscopeListDetails(@Query("date") String date,
                                                     @Query("sign") String sign);
    /**
     * @param consultantId this is consultant id
     * @param pageNo this is page no
     * @param pageSize this is page size
     * @param docTypeId this is document type id
     */
    @GET("consultant-gallery/get")
    Call<GalleryModel> getAstrologerGallery(@Query("consultantId") int consultantId,
                                            @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize,
                                            @Query("docTypeId") int docTypeId);

    /**
     * This  api method use to get filtered live channel
     *
     * @param pageNo this is current page no
     * @param pageSize this is current page size
     * @param isAdmin this is for live
     */
    @GET("api/v1/get/live/channel")
    Call<LiveListModel> getLiveChannel(@Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,
                                       @Query("isAdmin") Boolean isAdmin);

    /**
     * @param pageNo this is page no
     * @param pageSize this is page size
     * @param isAdmin this is admin flag
     */
    @GET("api/v1/get/live/session")
    Call<AstrologerLiveListModel> getAstrologerLiveChannel(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("isAdmin") Boolean isAdmin);

    /**
     * @param pageNo this is page no
     * @param pageSize this is page size
     * @param isAdmin this is admin flag
     * @param channelId this is channel id
     */
    @GET("api/v1/get/live/session")
    Call<AstrologerLiveListModel> getAstrologerLiveIndivisualChannel(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("isAdmin") Boolean isAdmin,
                                                           @Query("channelId") int channelId);

    /**
     * @param id for AstrologerId
     */
    @GET("api/v1/get/astrologer/by/id/{id}")
    Call<AstrologerProfileModel> getAstrologerProfile(@Path("id")int id);

    /**
     * @param isAstrologer whether the caller is an astrologer
     * @param appId this is app id
     * @param timeZone this is user time zone
     */
    @GET("api/v1/get/agora/token/id")
    Call<AppIDModel> getAppId(@Query("isAstrologer") Boolean isAstrologer,
                              @Query("appId") int appId,
                              @Query("timeZone") String timeZone);

    /**
     * This method for get reviews of an astrologer
     *
     * @param consultantId this is consultant id
     * @param pageNo this is page no
     * @param pageSize this is page size
     */
    @GET("api/v1/get/user/review/of/astrologer")
    Call<AstrologerReviewModel> getAstrologerReview(@Query("consultantId") int consultantId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * This method for end a live audio call
     *
     * @param sessionId this is session id
     * @param userId this is user id
     * @param callId this is call id
     */
    @POST("api/v1/mark/complete/call/user")
    Call<EndChat> endAudioLiveCall(@Query("sessionId") int sessionId,
                                   @Query("userId") int userId,
                                   @Query("callId") int callId);

    /**
     * @param isAdmin this is admin flag
     */
    @GET("api/v1/get/live/gift/type")
    Call<GiftModel> getGift(@Query("isAdmin") Boolean isAdmin,
                            @Query("pageNo") int pageNo,
                            @Query("pageSize") int pageSize);

    /**
     * @param sessionId this is session id
     * @param userId this is user id
     */
    @POST("api/v1/join/live/session/user")
    Call<SessionUserModel> getSessionUser(@Query("sessionId") int sessionId,
                                          @Query("userId") int userId);

    /**
     * @param sessionId this is session id
     * @param userId this is user id
     */
    @POST("api/v1/leave/live/session/user")
    Call<SessionUserModel> getUserLeaveLiveSession(@Query("sessionId") int sessionId,
                                                   @Query("userId") int userId);

    /**
     * @param gst for gst
     * @param amount for amount
     * @param userId for userId
     */
    @POST("api/v1/add/payment/user/start")
    Call<RechargeWalletModel> rechargeWallet(@Query("appId") int appId,
                                   @Query("businessId") int businessId,
                                   @Query("couponId") int couponId,
                                   @Query("gst") double gst,
                                   @Query("paymentGatewayId") int paymentGatewayId,
                                   @Query("timeZone") String timeZone,
                                   @Query("amount") double amount,
                                   @Query("userId") int userId,
                                   @Query("discount") double discount,
                                   @Query("orderMRP") double orderMRP,
                                   @Query("consultantId") int consultantId,
                                   @Query("isSecondOpinion") boolean isSecondOpinion,
                                   @Query("paymentType") String paymentType,
                                   @Query("deviceType") String deviceType,
                                   @Query("reportId") int reportId,
                                   @Query("questionId") int questionId);


    /**
     * @param gst for gst
     * @param amount for amount
     * @param userId for userId
     */
    @POST("api/v1/add/payment/user/start")
    Call<RechargeWalletModel> rechargeShoppingMallProduce(@Query("appId") int appId,
                                                 @Query("businessId") int businessId,
                                                 @Query("gst") double gst,
                                                 @Query("timeZone") String timeZone,
                                                 @Query("amount") double amount,
                                                 @Query("userId") int userId,
                                                 @Query("discount") double discount,
                                   @Query("paymentType") String paymentType,
                                   @Query("deviceType") String deviceType,
                                   @Query("version") String version,
                                   @Query("productOrderId") int productOrderId,
                                   @Query("productinfo") String productinfo,
                                   @Query("intakeId") int intakeId,
                                   @Query("productId") int productId,
                                   @Query("email") String email,
                                   @Query("name") String name,
                                   @Query("productFee") double productFee,
                                                 @Query("paymentGatewayId") int paymentGatewayId,
                                                 @Query("orderMRP") double orderMRP,
                                                 @Query("couponId") int couponId);

    /**
     * Creates a shopping mall order with the intake form details.
     */
    @POST("product-type/astromall/order/create")
    Call<ShoppingMallPostFormModel> postShoppingMallForm(@Query("name") String name,
                                                         @Query("email") String email,
                                                         @Query("mobile") String mobile,
                                                         @Query("userId") int userId,
                                                         @Query("productId") int productId,
                                                         @Query("appId") int appId,
                                                         @Query("businessId") int businessId,
                                                         @Query("timezone") String timezone,
                                                         @Query("appVersion") String appVersion,
                                                         @Query("gender") String gender,
                                                         @Query("dob") String dob,
                                                         @Query("timeofbirth") String timeofbirth,
                                                         @Query("placeOfBirth") String placeOfBirth,
                                                         @Query("quantity") int quantity,
                                                         @Query("partnername") String partnername,
                                                         @Query("partnerdob") String partnerdob,
                                                         @Query("partnertimeofbirth") String partnertimeofbirth,
                                                         @Query("partnerplaceofbirth") String partnerplaceofbirth,
                                                         @Query("comment") String comment,
                                                         @Query("countrycode") String countrycode,
                                                         @Query("price") double price);


    /**
     * @param appId for app id
     * @param businessId for business id
     */
    @POST("api/v1/login/user/by/email")
    Call<LoginModel> loginUser(  @Query("appId") int appId,
                                 @Query("businessId") int businessId,
                                 @Query("email") String email,
                                 @Query("password") String password,
                                 @Query("gcmId") String gcmId,
                                 @Query("registerBy") String registerBy,
                                 @Query("timeZone") String timeZone,
                                 @Query("ip") String ip,
                                 @Query("hardwareId") String hardwareId);

    /**
     * Books a report with the intake form details.
     */
    @POST("api/v1/book/report")
    Call<AskQuestionModel> postReportQuestion(@Query("userId") int userId,
                                              @Query("email") String email,
                                              @Query("name") String name,
                                              @Query("gender") String gender,
                                              @Query("placeOfBirth") String placeOfBirth,
                                              @Query("lat") double lat,
                                              @Query("lon") double lon,
                                              @Query("problemarea") String problemarea,
                                              @Query("comment") String comment,
                                              @Query("countrycode")String countryCode,
                                              @Query("mobile") String mobile,
                                              @Query("partnername") String partnerName,
                                              @Query("partnerdob") String partnerDob,
                                              @Query("partnerplaceofbirth") String partnerPlaceOfBirth,
                                              @Query("partnertimeofbirth") String partnerTimeOfBirth,
                                              @Query("maritialStatus") String maritalStatus,
                                              @Query("occupation") String occupation,
                                              @Query("userCurrentLocation") String userCurrentLocation,
                                              @Query("timezoneid") String timezoneId,
                                              @Query("questionFee") String questionFee,
                                              @Query("version") String version,
                                              @Query("deviceType") String deviceType,
                                              @Query("dob") String dob,
                                              @Query("reportType") String reportType,
                                              @Query("reportPrice") double reportPrice);

    /**
     * @return  language of the user
     */
    @GET("user/api/v1/get/language")
    Call<LangugaeCheckModel> getLanguageCheck(@Query("userId") int userId);

    @POST("api/v1/join/call/order/by/live/session")
    Call<EndChat> liveAudioCall(@Body Map<String, String> body);

    @POST("api/v1/place/astrolive/order")
    Call<SendChatMessage> postSendGiftChatMessageUser(@Body Map<String, String> body);

    /**
     * @return  list of getLanguage
     */
    @GET("language/api/v1/get/user/language")
    Call<LangugaeFilterModel> getLanguage();

    @Multipart
    @POST("image/upload")
    Call<UploadImagetoServer> uploadImage(@Query("extension") String extension, @Part MultipartBody.Part file);


    @POST("api/v1/join/queue/create-queue")
    Call<CreateChat> createCall(@Query("callIntakeFormId") int formId,
                                         @Query("userId") int userId,
                                         @Query("consultantId") int consultantId,
                                         @Query("timezone") String timezone,
                                         @Query("appType") String appType,
                                         @Query("userType") String userType,
                                        @Query("callTo") String callTo,
                                        @Query("countryCode") String countryCode,
                                        @Query("isVOIP") boolean isVOIP,
                                        @Query("tokenType") String tokenType,
                                        @Query("businessId") int businessId,
                                        @Query("appId") int appId,
                                        @Query("cancelLast") Boolean cancelLast,
                                        @Query("appVersionUser") String appVersionUser,
                                        @Query("isPo") int isPo);


    @POST("api/v1/join/queue/create-queue/free")
    Call<CreateChat> createCallFree(@Query("callIntakeFormId") int formId,
                                         @Query("userId") int userId,
                                         @Query("consultantId") int consultantId,
                                         @Query("timezone") String timezone,
                                         @Query("appType") String appType,
                                         @Query("userType") String userType,
                                        @Query("callTo") String callTo,
                                        @Query("countryCode") String countryCode,
                                        @Query("isVOIP") boolean isVOIP,
                                        @Query("tokenType") String tokenType,
                                        @Query("businessId") int businessId,
                                        @Query("appId") int appId,
                                        @Query("cancelLast") Boolean cancelLast,
                                        @Query("appVersionUser") String appVersionUser,
                                        @Query("isPo") int isPo);


    @POST("api/v1/join/queue/create-queue")
    Call<CreateChat> createChat(@Query("tokenType") String tokenType,
                                @Query("businessId") int businessId,
                                @Query("appId") int appId,
                                @Query("cancelLast") Boolean cancelLast,
                                @Query("appVersionUser") String appVersionUser,
                                @Query("chatIntakeFormId") int formId,
                                @Query("userId") int userId,
                                @Query("consultantId") int consultantId,
                                @Query("timezone") String timezone,
                                @Query("appType") String appType,
                                @Query("userType") String userType);

    @POST("api/v1/join/queue/create-queue/free/v2")
    Call<CreateChat> createChatFree(@Query("tokenType") String tokenType,
                                @Query("businessId") int businessId,
                                @Query("appId") int appId,
                                @Query("cancelLast") Boolean cancelLast,
                                @Query("appVersionUser") String appVersionUser,
                                @Query("chatIntakeFormId") int formId,
                                @Query("userId") int userId,
                                @Query("consultantId") int consultantId,
                                @Query("timezone") String timezone,
                                @Query("appType") String appType,
                                @Query("userType") String userType);

    /**
     * @param queueId chat order id
     */
    @FormUrlEncoded
    @POST("api/v1/stop/chat/order/completed")
    Call<EndChat> endChat(@Field("chatOrderId") int queueId);

    @POST("api/v1/send/message/user")
    Call<SupportSendChatMessage> postSupportSendChatMessage(@Body Map<String, String> body);


    @GET("chat/api/v1/get/chat/support/history")
    Call<SupportGetChat> getSupportChatMessageList(@Query("pageno") int pageNo,
                                                   @Query("pagesize") int pageSize,
                                                   @Query("userId") int userId);

    @POST("api/v1/send/user/chat/message")
    @FormUrlEncoded
    Call<SendChatMessage> postSendChatMessage(@Field("chatOrderId") int chatOrderId,
                                              @Field("fromId") int fromId,
                                              @Field("toId") int toId,
                                              @Field("message") String message,
                                              @Field("isConsultant") boolean isConsultant,
                                              @Field("type") String type);

    @POST("api/v1/send/live/chat/message/user")
    @FormUrlEncoded
    Call<SendChatMessage> postSendChatMessageUser(@Field("chatOrderId") int chatOrderId,
                                                  @Field("fromId") int fromId,
                                                  @Field("toId") int toId,
                                                  @Field("message") String message,
                                                  @Field("isConsultant") boolean isConsultant,
                                                  @Field("type") String type);

    @POST("api/v1/join/queue/get/user/queue/check/v2")
    Call<WaitListModel> postWaitList(@Query("userId") int userId);
}
