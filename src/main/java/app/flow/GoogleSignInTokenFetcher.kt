package app.flow

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.auth.e0_2
import com.google.android.gms.internal.auth.f0
import com.google.android.gms.internal.auth.g0_2
import com.google.android.gms.internal.auth.q3_2
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import oa.k0_2
import pa.a1_2
import pa.d1_2
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeoutException

/**
 * Fetches an OAuth token for the signed-in account and hands it to tokenResult. It returns early
 * with nothing posted when baseContext or signInAccount.C is null.
 */
class GoogleSignInTokenFetcher(
    private val activity: MainActivity,
    private val signInAccount: GoogleSignInAccount,
    private val tokenResult: MutableLiveData<String>,
) {

    suspend fun fetchToken() {
        val context: Context = activity.baseContext ?: return
        // The account type is fixed to "com.google", and the account name comes from
        // signInAccount.C.
        val account: Account = signInAccount.C?.let { Account(it, "com.google") } ?: return
        // The value of this static field is not used.
        ha.a_2.d
        val extras = Bundle()

        ha.c_2.c(account)

        pa.n_2.g("Calling this from your main thread can lead to deadlock")
        pa.n_2.f("Scope cannot be empty or null.", "oauth2:https://www.googleapis.com/auth/plus.login")

        ha.c_2.c(account)

        // Play services availability failures are rethrown as auth exceptions. A repairable
        // failure becomes GooglePlayServicesAvailabilityException carrying only its message.
        try {
            ma.h_2.a(context.applicationContext)
        } catch (googleplayservicesrepairableexception: GooglePlayServicesRepairableException) {
            val message = googleplayservicesrepairableexception.message
            Intent(googleplayservicesrepairableexception.e)
            throw GooglePlayServicesAvailabilityException(message)
        } catch (googleplayservicesnotavailableexception: GooglePlayServicesNotAvailableException) {
            throw GoogleAuthException(googleplayservicesnotavailableexception.message, googleplayservicesnotavailableexception)
        } catch (googleplayservicesincorrectmanifestvalueexception: GooglePlayServicesIncorrectManifestValueException) {
            throw GoogleAuthException(googleplayservicesincorrectmanifestvalueexception.message, googleplayservicesincorrectmanifestvalueexception)
        }

        // This works on a copy, so extras is left unchanged. clientPackageName is always
        // overwritten, while androidPackageName is only filled when it is absent or empty.
        val extras1: Bundle = Bundle(extras)
        val packageName: String? = context.getApplicationInfo().packageName
        extras1.putString("clientPackageName", packageName)
        if (TextUtils.isEmpty(extras1.getString("androidPackageName"))) {
            extras1.putString("androidPackageName", packageName)
        }
        // elapsedRealtime is monotonic, so a wall-clock change cannot skew this start time.
        extras1.putLong("service_connection_start_time_millis", SystemClock.elapsedRealtime())

        // Creates the shared instance in z_2 once for the application context.
        if (com.google.android.gms.internal.auth.z_2.g == null) {
            // The null check is repeated under the lock so that two threads passing the outer
            // check together create only one instance.
            val lock: Any = com.google.android.gms.internal.auth.z_2.f
            synchronized(lock) {
                if (com.google.android.gms.internal.auth.z_2.g == null) {
                    synchronized(lock) {
                        val current: com.google.android.gms.internal.auth.i_2? = com.google.android.gms.internal.auth.z_2.g
                        val applicationContext: Context = context.applicationContext ?: context
                        // An existing instance is kept only when it holds this same application
                        // context.
                        if (current == null || current.a !== applicationContext) {
                            com.google.android.gms.internal.auth.k_2.b()
                            com.google.android.gms.internal.auth.a0_2.a()
                            // The previous content observer is unregistered before its holder is
                            // cleared, so it stops receiving change callbacks.
                            synchronized(com.google.android.gms.internal.auth.o::class.java) {
                                val observerHolder: com.google.android.gms.internal.auth.o? = com.google.android.gms.internal.auth.o.c
                                if (observerHolder != null) {
                                    val holderContext: Context? = observerHolder.a
                                    if (holderContext != null && observerHolder.b != null) {
                                        holderContext.getContentResolver()
                                            .unregisterContentObserver(com.google.android.gms.internal.auth.o.c.b)
                                    }
                                }
                                com.google.android.gms.internal.auth.o.c = null
                            }
                            val supplier: e0_2 = w5.d_2(applicationContext, 4)
                            // A supplier that is already g0_2 or f0 is used as is. A Serializable
                            // supplier is wrapped in f0 and any other in g0_2, so wrappers never
                            // nest.
                            val wrappedSupplier: e0_2 = if (supplier !is g0_2 && supplier !is f0) {
                                if (supplier is Serializable) f0(supplier) else g0_2(supplier)
                            } else {
                                supplier
                            }
                            com.google.android.gms.internal.auth.z_2.g =
                                com.google.android.gms.internal.auth.i_2(applicationContext, wrappedSupplier)
                            // The counter goes up once for every new instance installed.
                            com.google.android.gms.internal.auth.z_2.h.incrementAndGet()
                        }
                    }
                }
            }
        }

        val authFlags: q3_2 = q3_2.A
        val data: TokenData = run {
            if (authFlags.zza().zzc()) {
                // The service client is used only when Play services are available and this package is not listed.
                var useServiceClient = false
                // useServiceClient stays false unless this check returns 0 and this package is
                // absent from the excluded list. The first match ends the scan.
                if (ma.e.d.c(context, 17895000) == 0) {
                    val excludedPackages = authFlags.zza().zza().h()
                    val packageName1 = context.applicationInfo.packageName
                    useServiceClient = true
                    for (element in excludedPackages) {
                        if ((element as String) == packageName1) {
                            useServiceClient = false
                            break
                        }
                    }
                }
                if (useServiceClient) {
                    val client: com.google.android.gms.common.api.b_2 = com.google.android.gms.internal.auth.a_2(context)
                    pa.n_2.f("Scope cannot be null!", "oauth2:https://www.googleapis.com/auth/plus.login")
                    val callBuilder = oa.l_2.a_2<Any?, Any?>()
                    callBuilder.c = arrayOf<ma.d_2>(ha.b_2.c)
                    callBuilder.a =
                        t5.g_2(client, account, "oauth2:https://www.googleapis.com/auth/plus.login", extras1)
                    callBuilder.d = 1512
                    val task = client.b(1, k0_2(callBuilder, callBuilder.c, callBuilder.b, callBuilder.d))
                    try {
                        // A null Bundle throws IOException instead of falling back. Only
                        // ApiException is logged and falls through to the direct binding below,
                        // and any other exception propagates.
                        val result: Bundle? = ha.c_2.b(task) as Bundle?
                        if (result == null) {
                            ha.c_2.c.c("Service call returned null.")
                            throw IOException("Service unavailable.")
                        }
                        return@run ha.c_2.a(result)
                    } catch (e1: ApiException) {
                        val args = arrayOf<Any>("token retrieval", Log.getStackTraceString(e1))
                        ha.c_2.c.c(
                            "%s failed via GoogleAuthServiceClient, falling back to previous approach:\n%s",
                            *args
                        )
                    }
                }
            }

            // Fall back to binding the auth service directly.
            val tokenRequest = a5.m_2(account, extras1)
            val componentName = ha.c_2.b
            val connection = ma.a_2()
            val supervisor: d1_2 = pa.g_2.a(context)

            // A SecurityException during bind is rethrown as IOException with the cause kept. A
            // bind that returns false also throws IOException.
            val bound = try {
                supervisor.c(a1_2(componentName), connection, "GoogleAuthUtil", null)
            } catch (e: SecurityException) {
                Log.w(
                    "GoogleAuthUtil",
                    String.format("SecurityException while bind to auth service: %s", e.message)
                )
                throw IOException("SecurityException while binding to Auth service.", e)
            }
            if (!bound) {
                throw IOException("Could not bind to service.")
            }

            try {
                tokenRequest.d(connection.a())
            } catch (e: Exception) {
                // Timeout, remote and interrupt errors become IOException, and every other
                // exception propagates unchanged.
                if (e !is TimeoutException && e !is RemoteException && e !is InterruptedException) {
                    throw e
                } else {
                    Log.i("GoogleAuthUtil", "Error on service connection.", e)
                    throw IOException("Error on service connection.", e)
                }
            } finally {
                // This unbinds with the same component and connection whether the request
                // succeeded or threw.
                supervisor.b(a1_2(componentName), connection)
            }
        }

        val token: String = data.A
        tokenResult.k(token)
    }
}
