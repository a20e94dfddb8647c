/*
 * Combines the app's API interfaces, the membership endpoints, DiskCache and ListItemModel into a
 * single type, so code holding a MembershipService can reach every inherited member through one
 * reference.
 */
package app.membership.api

import app.api.AnalyticsApi
import app.api.AuthApi
import app.api.CardApi
import app.api.CommentApi
import app.api.ContentApi
import app.api.DiskCache
import app.api.FavoriteApi
import app.api.FeedApi
import app.api.ListItemModel
import app.api.MediaApi
import app.api.NotificationApi
import app.api.PaymentApi
import app.api.PostApi
import app.api.ProfileApi
import app.api.ReviewApi
import app.api.RoleApi
import app.api.SearchApi
import app.api.ShareStatApi
import app.api.SocialApi
import app.api.StatisticsApi
import app.api.TagApi
import app.api.UploadApi
import app.api.UserApi
import app.api2.ChatApi
import app.api2.ConnectionsApi
import app.api2.RequestMessagesApi
import app.api2.RequestsApi

/**
 * Declares no members of its own; an implementer must supply every abstract member of every
 * parent, so adding a parent widens that obligation.
 */
interface MembershipService :
    ProfileApi,
    FeedApi,
    ReviewApi,
    UserApi,
    SearchApi,
    CommentApi,
    UploadApi,
    NotificationApi,
    FavoriteApi,
    ConnectionsApi,
    ChatApi,
    RequestsApi,
    SocialApi,
    PaymentApi,
    PostApi,
    AuthApi,
    ShareStatApi,
    MediaApi,
    StatisticsApi,
    RequestMessagesApi,
    DiskCache,
    ListItemModel,
    CardApi,
    TagApi,
    ContentApi,
    MembershipApi,
    RoleApi,
    AnalyticsApi
