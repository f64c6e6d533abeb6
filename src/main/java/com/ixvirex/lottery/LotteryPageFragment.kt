/*
 * The fragment drives LotteryPageViewModel through three LiveData streams. coupons refills the
 * adapter, couponContent shows or hides the rule link, and tokenData completes a pending go-use
 * tap. Tapping a usable coupon stores it in pendingCoupon and asks for a token. The token observer
 * then consumes that coupon, appends the token to its redeem URL and navigates to webFragment with
 * a title and url.
 */
package com.ixvirex.lottery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.ixvirex.common.db.entity.Coupon
import com.ixvirex.lottery.databinding.LotteryItem2Binding
import com.ixvirex.lottery.databinding.LotteryItemBinding
import com.ixvirex.lottery.databinding.TitleBarBinding

/**
 * The prize list: the coupons kept in the CouponDao, a page more each time the list reaches its
 * end. "Go use" asks a token and opens the coupon's redeem page with it.
 */
class LotteryPageFragment : Hilt_LotteryPageFragment(R.layout.fragment_lottery_page) {
    private val viewModel by viewModels<LotteryPageViewModel>()
    private val adapter = CouponAdapter()
    /**
     * Set on a go-use tap and cleared when a token arrives; a token with nothing pending is
     * ignored, which also makes LiveData's replay of the last token to a new view harmless.
     */
    private var pendingCoupon: Coupon? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate so the first load happens once per fragment, not again each time the view is
        // rebuilt.
        viewModel.loadCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = TitleBarBinding.bind(view.findViewById(R.id.title_bar))
        titleBar.titleText.setText(R.string.lottery_my_prizes)
        titleBar.backButton.setOnClickListener { findNavController().popBackStack() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // False means the list is at its bottom edge, including when the content is
                // shorter than the list; every scroll event there calls loadCoupons again.
                if (!rv.canScrollVertically(1)) viewModel.loadCoupons()
            }
        })
        val rule = view.findViewById<TextView>(R.id.tv_rule)
        viewModel.couponContent.observe(viewLifecycleOwner) { url ->
            rule.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            rule.setOnClickListener { openWeb(getString(R.string.lottery_coupon_rule), url) }
        }
        viewModel.coupons.observe(viewLifecycleOwner) {
            adapter.coupons = it
            // The whole list is replaced, so every row rebinds.
            adapter.notifyDataSetChanged()
        }
        viewModel.tokenData.observe(viewLifecycleOwner) { token ->
            val coupon = pendingCoupon ?: return@observe
            pendingCoupon = null
            // Appends token while keeping any query the redeem URL already has: …?id=5 becomes
            // …?id=5&token=T.
            val url = Uri.parse(coupon.redeemUrl).buildUpon().appendQueryParameter("token", token).build()
            openWeb(coupon.name, url.toString())
        }
    }

    private fun openWeb(title: String, url: String) {
        // The argument keys title and url are the ones WebFragmentArgs.fromBundle reads back.
        findNavController().navigate(R.id.webFragment, bundleOf("title" to title, "url" to url))
    }

    private fun onGoUse(coupon: Coupon) {
        pendingCoupon = coupon
        viewModel.requestToken()
    }

    /** Usable coupons (status 0) show as lottery_item, the others as lottery_item2. */
    inner class CouponAdapter : RecyclerView.Adapter<CouponAdapter.Holder>() {
        var coupons: List<Coupon> = emptyList()

        inner class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemViewType(position: Int): Int = if (coupons[position].status == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) LotteryItemBinding.inflate(inflater, parent, false)
                else LotteryItem2Binding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val coupon = coupons[position]
            // The binding class tells which layout the holder was inflated with, matching the view
            // type from getItemViewType.
            when (val b = holder.binding) {
                is LotteryItemBinding -> {
                    bind(coupon, b.tvName, b.tvMoney, b.tvExpireTime)
                    Glide.with(b.icBrandLogo).load(coupon.brandLogo).into(b.icBrandLogo)
                    // Only usable coupons get the go-use handler; the other layout has no button
                    // wired.
                    b.btGoUser.setOnClickListener { onGoUse(coupon) }
                }
                is LotteryItem2Binding -> {
                    bind(coupon, b.tvName, b.tvMoney, b.tvExpireTime)
                    Glide.with(b.icBrandLogo).load(coupon.brandLogo).into(b.icBrandLogo)
                }
            }
        }

        private fun bind(coupon: Coupon, name: TextView, money: TextView, expire: TextView) {
            name.text = coupon.name
            // money is shown with its plain toString, with no currency formatting.
            money.text = coupon.money.toString()
            expire.text = coupon.expireTime
        }

        override fun getItemCount(): Int = coupons.size
    }
}
