/*
 * A store picker that loads stores into one shared list, shows them in a RecyclerView with a
 * search box, and on tap saves the chosen store to BookingConstants.CUR_STORE and finishes with
 * RESULT_OK. Intent extras supply the dates, the header text and the mode. Search mode loads every
 * store in the user's city. Otherwise only stores available for the date range are loaded, and
 * checkStoreTimeLimit runs on each one against BookingConstants.TIME_LIMITS. A store that fails
 * the check gets a reservationReserve of 0, which hides it unless every store failed.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.api.StoreService
import cn.dorretix.booking.api.requestbody.AvailableStoreBody
import cn.dorretix.booking.api.requestbody.CityIdsBody
import cn.dorretix.booking.databinding.BookingActivityChangeStoreBinding
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.ui.adapter.ChangeStoreAdapter
import cn.dorretix.booking.utils.CartHolder
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.LazyThreadSafetyMode

class ChangeStoreActivity: BaseActivity() {
    /**
     * NONE skips locking; the first access is setContentView in onCreate.
     */
    private val binding: BookingActivityChangeStoreBinding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivityChangeStoreBinding.inflate(
            layoutInflater
        )
    }
    private var dateStart: String = ""
    private var dateEnd: String = ""
    /**
     * A store with this id is always marked unavailable by checkStoreTimeLimit; the value is 0
     * when the extra is absent.
     */
    private var christmasLimitedStoreId: Long = 0
    private val stores: MutableList<Store> = mutableListOf()
    private lateinit var changeStoreAdapter: ChangeStoreAdapter
    /**
     * When true, getAllStore is used and stores with no reserve stay visible after the search box
     * is cleared.
     */
    private var justSearch = false
    /**
     * Set by getAvailableStore; when true, every store is listed and the adapter header is hidden.
     */
    private var isAllUnavailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // Must come after initView, because parseIntent writes to the lateinit changeStoreAdapter
        // and starts a load.
        parseIntent(intent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setTitle("")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the intent returned by getIntent, then reloads so the new extras replace the
        // old list.
        setIntent(intent)
        parseIntent(intent)
    }

    private fun initView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the search restores the same list shown after loading; a
                // non-empty query searches every store, including fully booked ones.
                if (null == s || s.isEmpty()) {
                    // Example: stores A (reserve 2) and B (reserve 0), not in search mode, not all
                    // unavailable: only A is shown.
                    changeStoreAdapter.updateData(stores.filter {
                        justSearch || isAllUnavailable || it.reservationReserve > 0
                    })
                } else {
                    // This is a case-sensitive substring match over the full loaded list.
                    changeStoreAdapter.updateData(stores.filter { store ->
                        store.name.contains(s.toString())
                    })
                }
            }
        })
        changeStoreAdapter = ChangeStoreAdapter()
        // The caller is expected to read the shared CUR_STORE once RESULT_OK arrives.
        changeStoreAdapter.onStoreClick = {
            BookingConstants.CUR_STORE = it
            setResult(RESULT_OK)
            finish()
        }
        binding.rvStores.layoutManager = LinearLayoutManager(this)
        binding.rvStores.adapter = changeStoreAdapter
    }

    private fun parseIntent(intent: Intent?) {
        intent?.also {
            dateStart = it.getStringExtra("extra_date_start") ?: ""
            dateEnd = it.getStringExtra("extra_date_end") ?: ""
            christmasLimitedStoreId = it.getLongExtra("extra_christmas_limited_store_id", 0)
            changeStoreAdapter.headerDesc = it.getStringExtra("extra_change_store_title")
            justSearch = it.getBooleanExtra("extra_just_search", false)
            if (justSearch) {
                getAllStore()
            } else {
                getAvailableStore()
            }
        }
    }

    private fun getAllStore() {
        // Nothing is loaded when the user city is null.
        BookingConstants.USER_CITY?.let { city ->
            compose {
                StoreService.INSTANCE.getStores(CityIdsBody(listOf(city.id)))
                    .filter {
                        // Failed responses or responses without data are dropped, so the previous
                        // list stays on screen.
                        it.success && null != it.msg?.data
                    }
                    .doOnNext {
                        stores.clear()
                        stores.addAll(it.msg!!.data!!)
                        // The whole list is shown, stores with no reserve included.
                        changeStoreAdapter.updateData(stores)
                    }
                    .subscribe()
            }
        }
    }

    private fun getAvailableStore() {
        compose {
            ProductService.INSTANCE.getAvailableStore(
                AvailableStoreBody(
                    dateStart,
                    dateEnd,
                    BookingConstants.USER_CITY!!.id,
                    CartHolder.INSTANCE.selectDateBodies,
                )
            )
                .filter {
                    // An empty store list is dropped as well, leaving the earlier contents
                    // unchanged.
                    it.success && !it.msg?.data.isNullOrEmpty()
                }
                .doOnNext {
                    stores.clear()
                    stores.addAll(it.msg!!.data!!)
                    // This must run before isAllUnavailable is computed, because the checks can
                    // zero reserves.
                    stores.forEach { store -> checkStoreTimeLimit(store) }
                    isAllUnavailable = stores.none { store -> store.reservationReserve > 0 }
                    changeStoreAdapter.showHeader = !isAllUnavailable
                    changeStoreAdapter.updateData(stores.filter { store ->
                        isAllUnavailable || store.reservationReserve > 0
                    })
                }
                .subscribe()
        }
    }

    /**
     * This can only lower reservationReserve to 0; it never restores a value.
     */
    private fun checkStoreTimeLimit(store: Store) {
        if (store.id == christmasLimitedStoreId) {
            store.reservationReserve = 0
            return
        }
        // Both booking bounds are turned into epoch millis in the device time zone for comparison
        // with the limit timestamps.
        val startDateTs =
            ZonedDateTime.of(DateUtils.ymdhm2LocalDateTime(dateStart), ZoneId.systemDefault())
                .toInstant().toEpochMilli()
        val endDateTs =
            ZonedDateTime.of(DateUtils.ymdhm2LocalDateTime(dateEnd), ZoneId.systemDefault())
                .toInstant().toEpochMilli()
        BookingConstants.TIME_LIMITS.forEach {
            // A limit applies to a store when it is listed, or when an exclude list exists that doesn't name it
            val storeId = it.store
            val excludeStoreId = it.excludeStore
            // Examples: store list [5] with store 5 gives true; exclude list [3] with store 5
            // gives true; store list [7] with no exclude list and store 5 gives false.
            val isStoreSupported = if (storeId.isNullOrEmpty() && excludeStoreId.isNullOrEmpty()) {
                true
            } else if (!storeId.isNullOrEmpty() && storeId.contains(store.id)) {
                true
            } else {
                !excludeStoreId.isNullOrEmpty() && !excludeStoreId.contains(store.id)
            }
            val pickedProdIds = CartHolder.INSTANCE.pickedProds.map { prod -> prod.id }
            val prodId = it.prod
            val excludeProdId = it.excludeProd
            // A product list matches if any picked product is in it; an exclude list matches only
            // if no picked product is in it.
            val isProdSupported = if (prodId.isNullOrEmpty() && excludeProdId.isNullOrEmpty()) {
                true
            } else if (!prodId.isNullOrEmpty() && prodId.any { id -> id in pickedProdIds }) {
                true
            } else {
                !excludeProdId.isNullOrEmpty() && excludeProdId.none { id -> id in pickedProdIds }
            }
            if (isStoreSupported && isProdSupported) {
                // When both startTime and endTime are zero, the rule uses the disabled window.
                // Otherwise the booking must fall within the allowed window.
                if (it.startTime == 0L && it.endTime == 0L) {
                    if (it.disabledStartTime == 0L && it.disabledEndTime == 0L) {
                        return@forEach
                    }
                    // The booking falls inside the disabled period
                    if ((it.disabledStartTime == 0L && endDateTs < it.disabledEndTime)
                        || (it.disabledEndTime == 0L && startDateTs > it.disabledStartTime)
                        || (startDateTs > it.disabledStartTime && endDateTs < it.disabledEndTime)) {
                        store.reservationReserve = 0
                    }
                } else if ((it.startTime != 0L && startDateTs < it.startTime)
                    || (it.endTime != 0L && endDateTs > it.endTime)) {
                    store.reservationReserve = 0
                }
            }
        }
    }

}
