package app.listeners

import android.view.MenuItem
import android.os.Bundle
import app.convert.AppActivity
import com.google.android.material.navigation.NavigationView
import net.garnovan.android.image2svg.R
import ui.purchase.PurchaseDialogFragment

/** The drawer's items: "remove ads" opens the purchase dialog with the app's subscriptions. */
class NavigationListener(
    private val kind: Int,
    private val activity: AppActivity,
    private val navView: NavigationView,
) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * Every selection closes the drawer and returns true, so any item counts as handled even
     * though only the purchase item opens anything.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_purchase) {
            val dialog = PurchaseDialogFragment()
            val arguments = Bundle()
            arguments.putString("Key.Title", activity.getString(R.string.remove_ads))
            // The dialog receives the array's resource id rather than the SKU strings themselves.
            arguments.putInt("Key.SkuArrayResId", R.array.billing_subscription_skus)
            arguments.putBoolean("Key.HasRewardedAd", true)
            dialog.arguments = arguments
            // Set before show so the loader is in place once the dialog is shown.
            dialog.productLoader = ads.ProductLoader(activity.adManager)
            dialog.show(activity.supportFragmentManager, PurchaseDialogFragment::class.java.name)
        }
        activity.binding.root.closeDrawer(navView)
        return true
    }
}
