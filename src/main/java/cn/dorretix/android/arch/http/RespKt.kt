package cn.dorretix.android.arch.http
