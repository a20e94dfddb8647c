// The scrambled names the code gives MutableLiveData (z_2, z); k is its postValue.
package androidx.lifecycle

typealias z_2<T> = MutableLiveData<T>

typealias z<T> = MutableLiveData<T>

fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
