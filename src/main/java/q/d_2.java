package q;

import androidx.collection.LongSparseArray;

/** androidx.collection.LongSparseArray under the scrambled name the DAO code uses; each member hands on to it. */
public final class d_2<E> extends LongSparseArray<E> {
  public d_2() {
    super();
  }

  public d_2(int initialCapacity) {
    super(initialCapacity);
  }

  /** get(key, valueIfKeyNotFound). */
  public E g(E valueIfKeyNotFound, long key) {
    return get(key, valueIfKeyNotFound);
  }

  /** keyAt(index). */
  public long h(int index) {
    return keyAt(index);
  }

  /** put(key, value). */
  public void i(E value, long key) {
    put(key, value);
  }

  /** size(). */
  public int j() {
    return size();
  }

  /** valueAt(index). */
  public E k(int index) {
    return valueAt(index);
  }
}
