package com.sky.wifiv

import app.binding.WebPageBase
import app.wifi2.NavigationClickListener
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R

/**
 * Shows the web page named by the "url" extra.
 */
class WebActivity : BaseActivity<WebPageBase>(R.layout.activity_web) {

    override fun initView() {
        binding.ivBack.setOnClickListener(NavigationClickListener(this))
        binding.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
