// The scrambled name the code gives MutableLiveData's postValue (k).
package androidx.lifecycle

fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
