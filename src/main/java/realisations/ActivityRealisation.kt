package realisations

/** The activity-scoped object the activity component hands to MainActivity (MainActivity.activityRealisation). */
class ActivityRealisation
