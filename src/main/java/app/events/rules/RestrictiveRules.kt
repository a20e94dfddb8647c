/*
 * Holds restrictive rules parsed from a JSON settings string and answers lookups against them.
 * loadRules rebuilds the shared rules list and processEventKeys set, and getMatchedRuleType scans
 * that list, so lookups find nothing until a load has filled it. Both methods return at once while
 * CrashShield reports this object shielded.
 */
package app.events.rules

import android.util.Log
import app.crash.CrashShield
import f6.o
import org.json.JSONObject
import v6.e0_2
import v6.q_2
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRules {
    val TAG = RestrictiveRules::class.java.canonicalName
    val rules: MutableList<RuleEntry> = mutableListOf()
    val processEventKeys: MutableSet<String> = CopyOnWriteArraySet()

    var initialized = false
    class RuleEntry(
        val key: String,
        var restrictiveParams: Map<String, String>
    )

    fun getMatchedRuleType(key: String?, valueLowercase: String?): String? {
        if (CrashShield.isShielded(this)) return null
        return try {
            try {
                // Scans a snapshot copy of rules, so changes loadRules makes to the list meanwhile
                // do not disturb this loop. The first rule with an equal key and an equal param
                // name wins: key "purchase" with params {"email":"R1"} and value "email" gives
                // "R1".
                for (rule in ArrayList(rules)) {
                    if (rule == null || key != rule.key) continue
                    for (param in rule.restrictiveParams.keys) {
                        // Comparison is exact, so the caller must pass the value already
                        // lowercased; no match anywhere falls through to null.
                        if (valueLowercase == param) return rule.restrictiveParams[param]
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
            null
        }
    }

    fun loadRules() {
        if (CrashShield.isShielded(this)) return
        try {
            val applicationId = o.b()
            val settingsData = q_2.f(applicationId, false) ?: return
            val rules = settingsData.m
            if (rules == null || rules.isEmpty()) return
            val rulesJson = JSONObject(rules)
            // Old entries are cleared only after the rules string has parsed as JSON, so a missing
            // or unparsable string keeps the previous rules.
            this.rules.clear()
            processEventKeys.clear()

            val it = rulesJson.keys()
            while (it.hasNext()) {
                val key = it.next()
                val ruleJson = rulesJson.getJSONObject(key) ?: continue
                val restrictiveParamJson = ruleJson.optJSONObject("restrictive_param")
                val ruleEntry = RuleEntry(key, HashMap<String, String>())
                // Only keys with a restrictive_param object become rules, while the
                // process_event_name check is separate, so a key can be in processEventKeys
                // without a rule.
                restrictiveParamJson?.let {
                    ruleEntry.restrictiveParams = e0_2.h(it)
                    this.rules.add(ruleEntry)
                }
                if (ruleJson.has("process_event_name")) {
                    processEventKeys.add(key)
                }
            }
        } catch (e: Exception) {
            // malformed settings are ignored
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
