package pager

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ConcurrentModificationException

/**
 * Адаптер страниц на основе ViewHolder, сохраняющий состояние View каждой страницы.
 */
abstract class StatefulPagerAdapter<VH : StatefulPagerAdapter.ItemHolder> : PagerAdapter() {
	val viewHolders: SparseArray<ViewHolderPool> = SparseArray()
	var savedStates: SparseArray<Parcelable> = SparseArray()

	/** Количество страниц, установить реализацию в наследниках */
	abstract fun getPageCount(): Int

	/** Создание ViewHolder, вызывается до первого связывания */
	abstract fun createViewHolder(parent: ViewGroup): VH

	/** Связывание holder с позицией для отображения */
	abstract fun bindViewHolder(holder: VH, position: Int)

	/** Всегда получаем обратно объект ViewHolder при связывании */
	override fun instantiateItem(parent: ViewGroup, position: Int): Any {
		// Only key 0 is used, so every page shares one pool and a detached holder gets reused.
		val pool: ViewHolderPool? = viewHolders.get(0) ?: ViewHolderPool(this).apply {
			viewHolders.put(0, this)
		}
		val itemArray = pool!!.items
		@Suppress("UNCHECKED_CAST")
		val holder = itemArray.firstOrNull { !it.attached } as VH?
			?: pool.adapter.createViewHolder(parent).apply { itemArray.add(this) } as VH

		// The flag keeps this holder out of reuse until a() clears it.
		holder.attached = true
		holder.position = position

		val view = holder.view
		parent.addView(view)
		bindViewHolder(holder, position)

		// The state is restored after binding, so saved view state overrides what binding set.
		val savedState = savedStates.get(position)
		val viewState = if (savedState is Bundle && savedState.containsKey(ITEM_VIEW_STATE_KEY))
			savedState.getSparseParcelableArray<Parcelable>(ITEM_VIEW_STATE_KEY) else null
		viewState?.let { view.restoreHierarchyState(it) }

		return holder
	}

	/** Обратный вызов о том, что представление удаляется из виртуального рабочего окна */
	override fun destroyItem(parent: ViewGroup, position: Int, item: Any) {
		if (item is ItemHolder) {
			parent.removeView(item.view)
			item.attached = false
		}
	}

	override fun getItemPosition(item: Any) = POSITION_NONE

	override fun isViewFromObject(view: View, obj: Any) = obj is ItemHolder && obj.view == view

	override fun getCount() = getPageCount()

	override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
		if (state != null && state is Bundle) {
			state.classLoader = loader
			// A bundle without the array resets saved states to empty.
			savedStates = state.getSparseParcelableArray(TOP_LEVEL_VIEW_STATE_KEY) ?: SparseArray()
		}
	}

	/**
	 * Only attached holders are saved. Detached pages keep the state stored while they were
	 * attached.
	 */
	override fun saveState(): Parcelable {
		// Гарантируем, что обращаемся только к прикреплённым в отличие от всех
		val allVisibleViewHolders = mutableListOf<ItemHolder>()
		val size = viewHolders.size()
		for (i in 0 until size) {
			// The holder map must not change while it is walked.
			if (size != viewHolders.size()) {
				throw ConcurrentModificationException()
			}
			viewHolders.valueAt(i).items.filterTo(allVisibleViewHolders) { it.attached }
		}
		allVisibleViewHolders.forEach { holder ->
			val array = SparseArray<Parcelable>()
			holder.view.saveHierarchyState(array)
			val state = Bundle()
				.apply { putSparseParcelableArray(ITEM_VIEW_STATE_KEY, array) }
			// The state is keyed by page position and replaces any earlier state for that
			// position.
			savedStates.put(holder.position, state)
		}
		return Bundle().apply { putSparseParcelableArray(TOP_LEVEL_VIEW_STATE_KEY, savedStates) }
	}

	/** Пул ViewHolder, сохраняет ссылку на родительский адаптер */
	class ViewHolderPool(val adapter: StatefulPagerAdapter<out ItemHolder>) {
		val items = mutableListOf<ItemHolder>()
	}

	/** Базовый класс ViewHolder страницы, похож на RecyclerView.ViewHolder */
	abstract class ItemHolder(val view: View) {
		var position = 0
		var attached = false
	}

	companion object {
		const val TOP_LEVEL_VIEW_STATE_KEY = "a"
		const val ITEM_VIEW_STATE_KEY = "a\$b"
	}
}
