/*
 * Lets the user toggle display preferences stored in Prefs, open the store or developer pages,
 * share the app, and donate through Google Play Billing. onCreate binds the layout and copies
 * saved values onto the switches before attaching listeners, and each listener writes its new
 * value back to Prefs. It then connects the billing client; once connected, two in-app products
 * are queried and shown in a list whose items launch the purchase flow. Purchase results arrive in
 * onPurchasesUpdated, which adds to the stored donation total, refreshes the hint text and
 * consumes the purchase so it can be bought again.
 */
package dz.gg.store.onepieceisbig.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.adapter.ProductAdapter
import dz.gg.store.onepieceisbig.databinding.ActivitySettingsBinding
import dz.gg.store.onepieceisbig.utils.Prefs

class SettingsActivity : BaseActivity() ,PurchasesUpdatedListener {
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var prefs: Prefs
    private lateinit var billingClient: BillingClient
    private lateinit var productAdapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        prefs = Prefs(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The switches get their saved states before any listener is attached, so filling them in
        // here writes nothing back to Prefs and does not trigger the recreate below.
        initiateSetting()
        // service init
        setupBillingClient()
        // listeners
        binding.useMetricSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUsingMetric = isChecked
        }
        binding.useDarkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUsingDarkMode = isChecked
            // Rebuilding the activity runs onCreate again, so initiateSetting picks the background
            // colour for the new dark-mode value.
            recreate()
        }
        binding.useSimplestUnitSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUsingSimplestUnit = isChecked
        }
        binding.showName.setOnCheckedChangeListener { _, isChecked ->
            prefs.isShowingName = isChecked
        }
        binding.showUnofficial.setOnCheckedChangeListener { _, isChecked ->
            prefs.isShowingUnofficial = isChecked
        }
        binding.useAvatar.setOnCheckedChangeListener { _, isChecked ->
            prefs.isShowingAvatar = isChecked
        }
        binding.rate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(resources.getString(R.string.store_link))
            startActivity(intent)
        }
        binding.share.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)

            // The shared text is the title, a blank line, and then the body parts joined by single
            // spaces, ending with the store link.
            val title = resources.getString(R.string.share_text_title) + "\n\n"
            val body =
                resources.getString(R.string.share_text_body_part_one)  + " " + resources.getString(
                    R.string.app_name
                ) + " " +
                        resources.getString(R.string.share_text_body_part_two) + " " + resources.getString(
                    R.string.store_link
                )
            val shareBody =  title + body
            shareIntent.type = resources.getString(R.string.share_text_type)
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.share)
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // Wrapping the intent in a chooser makes the user pick the target app each time,
            // titled with the share string.
            this@SettingsActivity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    this@SettingsActivity.resources.getString(R.string.share)
                )
            )
        }
        binding.visit.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(resources.getString(R.string.ggdz_developer_link))
            startActivity(intent)
        }
        binding.infoButton.setOnClickListener {
            Toast.makeText(this, resources.getString(R.string.support_donate_delete),Toast.LENGTH_SHORT).show()
        }
    }

    private fun initiateSetting() {
        binding.useMetricSwitch.isChecked = prefs.isUsingMetric
        binding.useDarkModeSwitch.isChecked = prefs.isUsingDarkMode
        binding.useSimplestUnitSwitch.isChecked = prefs.isUsingSimplestUnit
        binding.useAvatar.isChecked = prefs.isShowingAvatar
        binding.showName.isChecked = prefs.isShowingName
        binding.showUnofficial.isChecked = prefs.isShowingUnofficial
        // The alternate background is applied only in light mode; in dark mode the layout's own
        // background stays.
        if (!prefs.isUsingDarkMode) {
            binding.scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryAlt))
        }
        populateDonateHint()
    }

    override fun onBackPressed() {
        // The caller gets RESULT_OK whenever the user leaves this screen with the back button.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Billing
     */

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .build()

        billingClient.startConnection(object: BillingClientStateListener{
            // The products are queried only on an OK response; any other code is just logged, so
            // the donate list is never filled.
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                if(billingResponseCode == BillingClient.BillingResponse.OK){
                    println("BILLING | startConnection | RESULT OK")
                    onLoadProductsClicked()
                }else{
                    println("BILLING | startConnection | RESULT: $billingResponseCode")
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect is only logged and no reconnect is attempted, so a later call to
                // onLoadProductsClicked finds the client not ready.
                println("BILLING | onBillingServiceDisconnected | DISCONNECTED")
            }

        })
    }

    fun onLoadProductsClicked() {
        // These product ids are the same ones that onPurchasesUpdated maps to amounts 15 and 30.
        val skuList = listOf("donate15","donate30")
        if(billingClient.isReady){
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            billingClient.querySkuDetailsAsync(params,object : SkuDetailsResponseListener{
                override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                    if (responseCode == BillingClient.BillingResponse.OK){
                        println("querySkuDetailsAsync, responseCode: $responseCode")
                        // On an OK response, the list is passed on with a non-null assertion.
                        initProductAdapter(skuDetailsList!!)
                    }else{
                        println("Can't querySkuDetailsAsync, responseCode: $responseCode")
                    }
                }

            })
        }else{
            println("Billing Client not ready")
        }
    }

    private fun initProductAdapter(skuDetailsList: List<SkuDetails>) {
        // The click callback receives the chosen SkuDetails and starts its purchase flow; the
        // result comes back through onPurchasesUpdated, because this activity is the listener set
        // in setupBillingClient.
        productAdapter = ProductAdapter(this,skuDetailsList) {
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(it)
                .build()
            billingClient.launchBillingFlow(this@SettingsActivity, billingFlowParams)
        }
        binding.products.adapter = productAdapter
        binding.products.layoutManager = LinearLayoutManager(this)
        // The donate card is shown as soon as the products load, even if nothing has been donated
        // yet.
        binding.donateCard.visibility = View.VISIBLE
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        println("onPurchasesUpdated: $responseCode")
        // Only the first purchase's product id is counted: "donate30" gives 30, while a null list
        // or an unknown id gives 0.
        val amount = when (purchases?.first()?.sku){
            "donate15" -> 15
            "donate30" -> 30
            else -> 0
        }
        // The running total is persisted in Prefs; for example, 15 and then 30 gives 45, which
        // selects the 31..60 hint.
        prefs.donateAmount = prefs.donateAmount + amount
        populateDonateHint()

        // To allow multiple purchases
        allowMultiplePurchases(purchases)
    }

    private fun populateDonateHint() {
        // The ranges are 0, 1..15, 16..30, 31..60 and 61 or more; the else branch covers only
        // negative totals.
        val message = when{
            prefs.donateAmount == 0 -> resources.getString(R.string.support_donate)
            prefs.donateAmount in 1..15 -> resources.getString(R.string.support_donate_1_15)
            prefs.donateAmount in 16..30 -> resources.getString(R.string.support_donate_16_30)
            prefs.donateAmount in 31..60 -> resources.getString(R.string.support_donate_31_60)
            prefs.donateAmount >= 61 -> resources.getString(R.string.support_donate_61_max)
            else -> resources.getString(R.string.support_donate)
        }

        // The card and info button are forced visible only once a donation exists; nothing here
        // ever hides them again.
        if(prefs.donateAmount != 0) {
            binding.donateCard.visibility = View.VISIBLE
            binding.infoButton.visibility = View.VISIBLE
        }
        binding.donateHint.text = message
    }

    private fun allowMultiplePurchases(purchases: MutableList<Purchase>?) {
        if (purchases?.first() != null) {
            // Consuming the first purchase's token ends ownership of that in-app product, so the
            // same donation can be bought again; the result is only logged.
            billingClient.consumeAsync(purchases.first().purchaseToken,object : ConsumeResponseListener{
                override fun onConsumeResponse(responseCode: Int, purchaseToken: String?) {
                    if (responseCode == BillingClient.BillingResponse.OK && purchaseToken != null) {
                        println("AllowMultiplePurchases success, responseCode: $responseCode")
                    } else {
                        println("Can't allowMultiplePurchases, responseCode: $responseCode")
                    }
                }
            })
        }
    }
}
