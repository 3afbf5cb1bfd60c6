/*
 * Immutable album state whose defaults are empty lists, a default AlbumPager and sumOfPager zero;
 * new values come from copy().
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumPager

data class AlbumState(
    val orderAlbums: List<Album> = listOf(),
    val pager: AlbumPager = AlbumPager(),
    val sumOfPager: Int = 0,
    val mineDisplayAlbum: List<Album> = listOf()
) : State
