package cn.dorretix.android.arch.ui.exposure
