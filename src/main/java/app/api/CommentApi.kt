package app.api

/** API group joined into MembershipService; its endpoints are declared as their callers join the build. */
interface CommentApi
