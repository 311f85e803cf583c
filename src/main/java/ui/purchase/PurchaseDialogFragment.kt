/*
 * Shows a purchase dialog that builds its content from its arguments in onCreateView. It offers up
 * to three ways to upgrade: a paid-version button, a rewarded-ad section driven by productLoader,
 * and one button per product loaded through BillingManager. Callers must set productLoader,
 * onResult and onDismissed before the view is created, because onCreateView reads them then.
 * Billing errors from loading or purchasing are shown as text in the mask layout.
 */
package ui.purchase

import ads.ProductLoader
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.PaidAppHost
import app.billing.BillingManager
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import net.garnovan.android.image2svg.R
import net.garnovan.android.image2svg.databinding.SupportFragmentDialogPurchaseBinding
import androidx.lifecycle.MutableLiveData

class PurchaseDialogFragment : BaseDialogFragment() {

	private var _binding: SupportFragmentDialogPurchaseBinding? = null
	/**
	 * Throws if read before onCreateView assigns _binding.
	 */
	private val binding get() = _binding!!

	private lateinit var title: String
	lateinit var skuList: List<String>
	var hasRewardedAd = false
	var data: Any? = null
	var productLoader: ProductLoader? = null
	var onDismissed: () -> Unit = {}
	var onResult: (Any?) -> Unit = {}

	//region UI
	private var inflater: LayoutInflater? = null
	private var skuContainer: LinearLayout? = null
	//endregion UI

	private var cancelSignal: MutableLiveData<Boolean>? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		_binding = SupportFragmentDialogPurchaseBinding.inflate(inflater, container, false)

		this.inflater = LayoutInflater.from(requireContext())
		skuContainer = binding.skuGroup

		// region Initiate Default UI
		title = requireArguments().getString("Key.Title") ?: ""
		hasRewardedAd = requireArguments().getBoolean("Key.HasRewardedAd", false)

		// The argument holds a string-array resource id; the value -1 gives an empty list, which
		// hides the product section further down.
		skuList = requireArguments().getInt("Key.SkuArrayResId")
			.takeIf { it != -1 }
			?.let(resources::getStringArray)
			?.toList()
			?: listOf()


		val locale =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				resources.configuration.locales[0]
			} else {
				@Suppress("DEPRECATION")
				resources.configuration.locale
			}
		val format = SimpleDateFormat("MMM dd, yyyy", locale)

		binding.layoutMask.root?.run {
			maskView = this
			visibility = View.GONE
			setOnClickListener(null)
		}

		binding.fragmentDialogPurchaseToolbar.apply {
			title = this@PurchaseDialogFragment.title
			setNavigationOnClickListener { dismiss() }
		}

		// The paid-version button appears only when a paid-app id is given and the host activity
		// implements PaidAppHost.
		requireArguments().getString("Key.PaidAppId", null)?.let { paidAppId ->
			requireActivity().takeIf { it is PaidAppHost }?.let {
				binding.viewGroupGetPaidVersion.visibility = View.VISIBLE
				requireArguments().getString("Key.PaidAppText", null)?.let { text -> binding.buttonGetPaidVersion.text = text }
				binding.buttonGetPaidVersion.setOnClickListener { (requireActivity() as PaidAppHost).getPaidVersion(paidAppId) }
			}
		}

		// When productLoader is set, loading starts at once, and the watch button starts it again
		// on each tap.
		if (hasRewardedAd && productLoader != null) {
			binding.viewGroupRewardVideo.visibility = View.VISIBLE

			binding.buttonWatchVideo.setOnClickListener { loadProducts() }

			loadProducts()
		} else {
			binding.viewGroupRewardVideo.visibility = View.GONE
		}

		if (skuList.isNotEmpty()) {
			showLoading(R.string.loading)
			// The returned LiveData is kept so onDestroyView can post true to it when the view
			// goes away.
			cancelSignal = BillingManager.loadSkuDetails(
				skuList,
				{ productDetailsList: List<ProductDetails> ->
					maskView.visibility = View.GONE
					// The container is cleared first, so a repeated success callback replaces the
					// buttons rather than adding duplicates.
					skuContainer?.removeAllViews()
					productDetailsList.forEach { productDetails ->
						val button = MaterialButton(requireContext())
						button.text = productDetails.name
						button.setOnClickListener { launchBillingFlow2(productDetails) }
						skuContainer?.addView(button)
					}
				},
				{ error ->
					binding.layoutMask.maskMessage.text = error.toString()
					maskView.visibility = View.VISIBLE
				}
			)
			// Every purchases value emitted while the view lifecycle is active goes to onResult.
			BillingManager.INSTANCE.purchasesLiveData.observe(viewLifecycleOwner) { purchases ->
				onResult(purchases)
			}
		} else {
			binding.viewGroupSkuList.visibility = View.GONE
		}
		// endregion

		return binding.root
	}

	/**
	 * Shows progress and disables the button until the loader's callback runs; that callback
	 * restores the button and then calls dismiss, which does nothing by default.
	 */
	fun loadProducts(dismiss: () -> Unit = {}) {
		binding.run {
			progressBarRewardLoading.visibility = View.VISIBLE

			buttonWatchVideo.run {

				isEnabled = false

				text = getString(R.string.loading)
			}
		}

		productLoader?.load(requireActivity()) {
			binding.progressBarRewardLoading.visibility = View.GONE
			binding.buttonWatchVideo.isEnabled = true
			dismiss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Null when the SKU list was empty, so nothing is posted then.
		cancelSignal?.postValue(true)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)

		onDismissed()
	}

	companion object {
		const val CODE_NONE = 0
	}

	/**
	 * Starts the purchase for one product; any error is written into the mask and the mask is
	 * shown.
	 */
	private fun launchBillingFlow2(productDetails: ProductDetails) {
		BillingManager.launchBillingFlow2(
			requireActivity(),
			productDetails
		) { error ->
			binding.layoutMask.maskMessage.text = error.toString()
			maskView.visibility = View.VISIBLE
		}
	}

}
