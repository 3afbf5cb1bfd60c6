/*
 * A city picker screen that filters a fixed city list as the user types and keeps a persisted list
 * of recently picked cities. Text changes drive the filter and swap between the result list and
 * the recent section. Picking a city from either returns it to the caller as a result and
 * finishes. The recent list lives in memory, is loaded once in onCreate and is written back as one
 * comma-joined string on each search pick and in onDestroy.
 */
package cn.dorretix.booking.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.DefaultKV
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingActivitySearchCityBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.ui.adapter.SearchCityAdapter
import java.util.Locale

class SearchCityActivity : BaseActivity() {

    //view binding
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BookingActivitySearchCityBinding.inflate(layoutInflater) }

    //recycler view adapter
    private lateinit var searchCityAdapter: SearchCityAdapter

    /**
     * In-memory recent picks in click order; a city picked twice appears twice until it is saved
     * and reloaded.
     */
    private val recentSearch = mutableListOf<City>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        searchCityAdapter = SearchCityAdapter()
        // Adds the city and saves at once, then returns it under "extra_city" with RESULT_OK.
        searchCityAdapter.onCityClick = {
            recentSearch.add(it)
            saveRecentSearch()
            val data = Intent()
            data.putExtra("extra_city", it)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        binding.apply {
            rvResult.layoutManager = LinearLayoutManager(root.context)
            rvResult.adapter = searchCityAdapter
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        rvResult.isGone = true
                        ivClearInput.isGone = true
                        setRecentSearchVisibility(true)
                    } else {
                        rvResult.isVisible = true
                        ivClearInput.isVisible = true
                        setRecentSearchVisibility(false)
                    }

                    // Blank input gives key "", which every name contains, so all cities match
                    // while the list stays hidden.
                    val key = s?.trim().toString().lowercase(Locale.getDefault())
                    // Name match is a case-sensitive substring test, while pinyin must begin with
                    // the lowercased input.
                    val result = BookingConstants.CITIES.filter { it.name.contains(key) || it.pinyin.startsWith(key) }

                    searchCityAdapter.updateData(result)
                }

            })
            // swallow the enter key so it does not insert a line break
            etSearch.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return@setOnKeyListener true
                }
                false
            }
        }

        val record = DefaultKV.get(RECENT_SEARCH_CITY_SP_KEY, "")
        if (record.isNotBlank()) {
            // Stored as ",A,B", so splitting yields an extra leading element that matches no city
            // name here.
            val split = record.split(PREF_PATTERN)
            recentSearch.clear()
            // Rebuilt in CITIES order rather than pick order, which also collapses duplicates.
            recentSearch.addAll(BookingConstants.CITIES.filter { split.contains(it.name) })
        }
        updateView(recentSearch.isNotEmpty())
    }

    override fun onResume() {
        super.onResume()
        binding.etSearch.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        saveRecentSearch()
    }

    private fun updateView(showRecentSearch: Boolean) {
        if (showRecentSearch) {
            binding.apply {
                glRecentItems.removeAllViews()
                recentSearch.forEach {
                    glRecentItems.addView(
                        LayoutInflater.from(glRecentItems.context).run {
                            // Inflated with attachToRoot false because addView attaches it.
                            inflate(R.layout.booking_item_select_city_hot_item, glRecentItems, false) as TextView
                        }.apply {
                            text = it.showName
                            // A recent chip returns its city without adding it to the list again.
                            setOnClickListener { _ ->
                                val data = Intent()
                                data.putExtra("extra_city", it)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }
                        }
                    )
                }
                setRecentSearchVisibility(true)
            }
        } else {
            setRecentSearchVisibility(false)
        }
    }

    private fun saveRecentSearch() {
        // Each name is prefixed with the separator, for example cities A and B give ",A,B".
        val searchAsString = recentSearch.fold("") { s, city -> "$s$PREF_SEPARATE${city.name}" }
        DefaultKV.edit {
            putString(RECENT_SEARCH_CITY_SP_KEY, searchAsString)
        }
    }

    fun setRecentSearchVisibility(show: Boolean) {
        if (show) {
            binding.apply {
                tvRecentSearch.isVisible = true
                ivClearRecent.isVisible = true
                glRecentItems.isVisible = true
            }
        } else {
            binding.apply {
                tvRecentSearch.isGone = true
                ivClearRecent.isGone = true
                glRecentItems.isGone = true
            }
        }
    }

    /**
     * Only clears memory and views; the empty list is persisted by the next saveRecentSearch, at
     * the latest in onDestroy.
     */
    fun onClearRecentClick(view: View) {
        recentSearch.clear()
        binding.glRecentItems.removeAllViews()
        updateView(false)
    }

    fun onCancelClick(view: View) {
        finish()
    }

    fun onClearInputClick(view: View) {
        binding.etSearch.setText("")
        // Resets the cursor after emptying the text, which also fires afterTextChanged and shows
        // the recent section.
        binding.etSearch.setSelection(0)
    }

    companion object {
        private const val RECENT_SEARCH_CITY_SP_KEY = "search_city"

        private const val PREF_SEPARATE = ","
        /**
         * Compiled once for split; a comma has no special meaning in a regex.
         */
        private val PREF_PATTERN = PREF_SEPARATE.toPattern()
    }
}
