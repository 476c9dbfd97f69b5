/*
 * Declares the app's backend endpoints as a Retrofit interface. Every call is a POST whose body is
 * any object the Gson converter can serialize, and each one returns a plain Retrofit Call of the
 * parsed response. Because of that, the interface works with either Retrofit that ApiClient
 * builds. The fields each request needs are not fixed here, so callers build the body.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

import app.network.model.ApiResult;
import mobi.telvonia.pszczew.controllers.affiliation.models.Affiliation;
import mobi.telvonia.pszczew.controllers.calendar.details.model.CalendarDetails;
import mobi.telvonia.pszczew.controllers.calendar.months.model.CalendarMonth;
import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.Coupon;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.TagItem;
import mobi.telvonia.pszczew.controllers.plans.model.PlanImage;
import mobi.telvonia.pszczew.controllers.plans.model.PlanMap;
import mobi.telvonia.pszczew.controllers.routes.model.Route;
import mobi.telvonia.pszczew.controllers.routes.model.RouteList;
import mobi.telvonia.pszczew.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.pszczew.controllers.nested.list.model.ListContent;
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetails;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.controllers.notifications_list.model.NotificationList;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineCategories;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineDataStatus;
import mobi.telvonia.pszczew.controllers.offline.model.route.OfflineRoute;
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest;
import mobi.telvonia.pszczew.controllers.quests.list.model.QuestShort;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizData;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.pszczew.controllers.search.model.SearchResult;
import mobi.telvonia.pszczew.controllers.stamps.details.model.CampaignDetails;
import mobi.telvonia.pszczew.controllers.stamps.details.model.response.StampResponse;
import mobi.telvonia.pszczew.controllers.stamps.list.model.ShortCampaign;
import mobi.telvonia.pszczew.start_section.model.Subpage;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

public interface ApiService {
	@Headers("Content-Type: application/json")
	@POST("notification/tag/subscription")
	Call<ApiResult> subscribeNotificationTag(@Body Object data);

	/**
	 * Returns the subscribed tags as a bare list of integers.
	 */
	@Headers("Content-Type: application/json")
	@POST("notification/tag/subscription/user/list")
	Call<List<Integer>> getSubscribedUserTags(@Body Object data);

	/**
	 * The result comes back as the generic ApiResult, not as a user model.
	 */
	@Headers("Content-Type: application/json")
	@POST("user/login")
	Call<ApiResult> loginUser(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("notification/firebase")
	Call<ApiResult> registerFirebase(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("quizzes/list")
	Call<List<QuizData>> getQuizzes(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("quizzes/questions")
	Call<List<QuizQuestion>> getQuizQuestions(@Body Object data);

	/**
	 * Months come back as a list, while details come back as one CalendarDetails object.
	 */
	@Headers("Content-Type: application/json")
	@POST("calendar/list")
	Call<List<CalendarMonth>> getCalendarMonths(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("calendar/details")
	Call<CalendarDetails> getCalendarDetails(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("news/list")
	Call<List<NewsItem>> getNewsList(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("news/details")
	Call<NewsDetails> getNewsDetails(@Body Object data);

	/**
	 * Unlike most list calls, route/list returns one RouteList wrapper instead of a bare List.
	 */
	@Headers("Content-Type: application/json")
	@POST("route/list")
	Call<RouteList> getRouteList(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("route")
	Call<Route> getRoute(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("campaign/short")
	Call<List<ShortCampaign>> getShortCampaigns(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("campaign/details")
	Call<CampaignDetails> getCampaignDetails(@Body Object data);

	/**
	 * Both stamp calls answer with the same StampResponse model.
	 */
	@Headers("Content-Type: application/json")
	@POST("campaign/stamp/add")
	Call<StampResponse> addCampaignStamp(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("campaign/stamp/add/code")
	Call<StampResponse> addCampaignStampByCode(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("coupons/list")
	Call<List<Coupon>> getCoupons(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("coupons/details")
	Call<CouponModel> getCouponDetails(@Body Object data);

	/**
	 * Coupon usage answers with the generic ApiResult.
	 */
	@Headers("Content-Type: application/json")
	@POST("coupons/usage")
	Call<ApiResult> useCoupon(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("quest/list")
	Call<List<QuestShort>> getQuests(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("quest/details")
	Call<Quest> getQuestDetails(@Body Object data);

	/**
	 * Answers with an Affiliation model instead of ApiResult.
	 */
	@Headers("Content-Type: application/json")
	@POST("affiliation/send")
	Call<Affiliation> sendAffiliation(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("tags/list")
	Call<List<TagItem>> getTags(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("exhibits/details")
	Call<ExhibitDetails> getExhibitDetails(@Body Object data);

	/**
	 * Returns one ListContent wrapper instead of a bare List.
	 */
	@Headers("Content-Type: application/json")
	@POST("categories/list")
	Call<ListContent> getCategories(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("plans/maps")
	Call<List<PlanMap>> getPlanMaps(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("plans/images")
	Call<List<PlanImage>> getPlanImages(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("search")
	Call<List<SearchResult>> search(@Body Object data);

	/**
	 * Returns a NotificationList wrapper instead of a bare List.
	 */
	@Headers("Content-Type: application/json")
	@POST("notification/list")
	Call<NotificationList> getNotificationList(@Body Object data);

	/**
	 * Status comes back as a list, while the offline categories and routes calls below return
	 * single wrapper objects.
	 */
	@Headers("Content-Type: application/json")
	@POST("offline/data/status")
	Call<List<OfflineDataStatus>> getOfflineDataStatus(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("offline/categories/list")
	Call<OfflineCategories> getOfflineCategories(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("offline/route/list")
	Call<OfflineRoute> getOfflineRoutes(@Body Object data);

	/**
	 * Reuses CalendarDetails, the same model that calendar/details returns, with one element per
	 * entry.
	 */
	@Headers("Content-Type: application/json")
	@POST("offline/calendar/list")
	Call<List<CalendarDetails>> getCalendarList(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("app/info")
	Call<AppInfo> getAppInfo(@Body Object data);

	@Headers("Content-Type: application/json")
	@POST("app/subsite/list")
	Call<List<Subpage>> getSubsiteList(@Body Object data);
}
