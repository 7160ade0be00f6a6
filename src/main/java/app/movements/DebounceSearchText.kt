package app.movements

import android.text.Editable
import app.events.SearchTextWatcher
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment
import kotlinx.coroutines.delay

/**
 * 防抖搜索功能实现
 *
 * 在输入变化后延迟执行搜索，避免频繁触发
 *
 * @param text 输入的文本
 */
suspend fun TransactionsFragment.debounceSearchText(text: Editable?) {
    // 延迟800毫秒执行搜索
    delay(800)

    // 更新ViewModel中的搜索关键词
    viewModel.searchQuery.value = text?.toString() ?: ""

    // 触发刷新数据
    viewModel.refresh()
}

/**
 * The coroutine the search field's watcher (SearchTextWatcher kind 4) launches on every edit; the
 * watcher cancels the previous one, so only the last edit reaches the search.
 */
class DebounceSearchText(
    private val watcher: SearchTextWatcher,
    private val fragment: TransactionsFragment,
    private val text: Editable?
) {
    suspend operator fun invoke() = fragment.debounceSearchText(text)
}
