/*
 * Application class of the booking module, with all behavior inherited from BaseApp.
 */
package cn.dorretix.booking.ui

import cn.dorretix.base.BaseApp

class BookingApp : BaseApp()
