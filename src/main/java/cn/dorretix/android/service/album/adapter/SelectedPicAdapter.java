/*
 * Shows a list of chosen media as rounded thumbnails, each with a delete button, in a
 * RecyclerView. The adapter keeps its own copy of the bound list, and removeItem edits that copy.
 * Thumbnails load through the image engine held statically in PictureSelectionConfig. Taps on a
 * tile or its delete button are passed to one optional OnItemClickListener, and each tap is also
 * reported to SensorsDataAutoTrackHelper.
 */
package cn.dorretix.android.service.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.config.PictureSelectionConfig;
import cn.dorretix.android.service.album.entity.LocalMedia;
import cn.dorretix.android.service.album.widget.RoundCornerImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectedPicAdapter extends RecyclerView.Adapter<SelectedPicAdapter.MyViewHolder> {
    private List<LocalMedia> albumList;//需要展示的数据
    private OnItemClickListener listener;//定义监听接口

    //从外部对加载的数据进行绑定
    public void bindAlbumData(List<LocalMedia> albumList) {
        // A null argument throws here, because the ArrayList copy constructor needs a collection.
        this.albumList = new ArrayList<>(albumList);//防止出现内部与外部不一致的现象
        notifyDataSetChanged();
    }

    public List<LocalMedia> getAlbumList() {
        // Before any bind, this returns a new empty list each time. After a bind, it returns the
        // internal list itself, so changes made through it skip the adapter's notifications.
        return (albumList == null) ? new ArrayList<>() : albumList;
    }

    public void removeItem(int position) {
        // An unbound list or an out-of-range index is ignored instead of throwing.
        if (albumList == null || position < 0 || position >= albumList.size()) {
            return;
        }
        albumList.remove(position);
        notifyItemRemoved(position);
        // This rebinds every row after the gap. For example, removing index 1 from 5 items leaves
        // 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, getItemCount() - position);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ps_item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //用以实现数据与View的一一对应
        final LocalMedia media = albumList.get(position);
        // Nothing is loaded when the item is null or no engine is set, and the recycled view keeps
        // its old image.
        if (media != null && PictureSelectionConfig.imageEngine != null) {
            PictureSelectionConfig.imageEngine.loadGridImage(holder.itemView.getContext(), media.getAvailablePath(), holder.roundCornerImageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it is correct after removals, but
                    // media is the item captured at bind time.
                    listener.onItemClick(v, holder.getBindingAdapterPosition(), media);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The delete button only reports to onSelected. Removing the row is left to
                    // the listener, for example by calling removeItem.
                    listener.onSelected(v, holder.getBindingAdapterPosition(), media);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (albumList != null) ? albumList.size() : 0;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnDelete;
        RoundCornerImageView roundCornerImageView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            btnDelete = view.findViewById(R.id.btn_delete);
            roundCornerImageView = view.findViewById(R.id.iv_photo);
        }
    }

    /**
     * 自定义接口回调机制，用于将点击事件回调给外部
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, LocalMedia media);

        void onSelected(View view, int position, LocalMedia media);
    }
}
