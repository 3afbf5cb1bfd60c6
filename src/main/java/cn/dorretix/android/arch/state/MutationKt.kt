package cn.dorretix.android.arch.state
