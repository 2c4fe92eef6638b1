/*
 * Shows photo files in a list; names is a parallel list that holds each photo's display name at
 * the same index. Each row shows the image and a title built from its name. The camera button
 * passes the row's file to callback, and the thumbnail opens a share chooser for the file. The
 * arrow opens the delete confirmation through ConfirmDeleteListener, which later removes the entry
 * from both lists. externalStorage is read at delete time to choose the file's directory.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;

import app.databinding.RowImageVerticalBinding;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    public List<File> photos;
    public List<String> names;
    public boolean externalStorage;
    public FileCallback callback;

    public PhotoAdapter(List<File> photos, List<String> names, boolean externalStorage, FileCallback callback) {
        this.photos = photos;
        this.callback = callback;
        this.names = names;
        this.externalStorage = externalStorage;
    }
    /**
     * Removes the first entry with an equal name from both lists, then appends the new file and
     * name at the end, so a replaced photo moves to the last row. For example, names [a, b, c]
     * with b replaced become [a, c, b]. With no match, the file and name are simply appended.
     */
    public void replacePhoto(File photo,String photoName){
        int index=-1;
        for (int i = 0; i < names.size(); i++) {
            if(names.get(i).equals(photoName)){
                index=i;
                break;
            }
        }
        if(index!=-1){
            names.remove(index);
            photos.remove(index);
        }
        photos.add(photo);
        names.add(photoName);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder=(BaseViewHolder) holder;
       baseViewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowImageVerticalBinding itemBinding = RowImageVerticalBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PhotoViewHolder(itemBinding);
    }

    public class PhotoViewHolder extends BaseViewHolder{
        public Dialog dialog;
        public RowImageVerticalBinding binding;
        public PhotoViewHolder(RowImageVerticalBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
        final PhotoAdapter getAdapter(){
            return PhotoAdapter.this;
        }

        @Override
        public void bind(int position) {
            binding.setImageFile(photos.get(position));
            binding.title.setText(new StringBuilder("تصویر ").append(names.get(position)).toString());
            binding.camera.setOnClickListener(view -> {
               PhotoAdapter adapter=getAdapter();
               // getAdapterPosition reads the holder's current row at click time; the share and
               // delete handlers instead use the position captured when the row was bound.
               adapter.callback.onReceive(adapter.photos.get(getAdapterPosition()));
            });
            binding.thumb.setOnClickListener(view -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,""+binding.title.getText().toString());
                // Uri.fromFile gives a file URI for the photo at the bound position, which is
                // attached as the shared stream.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photos.get(position)));
                shareIntent.setType("image/*");
                binding.getRoot().getContext().startActivity(Intent.createChooser(shareIntent,"به اشتراک گذاری با:"));
            });
            binding.arrow.setOnClickListener(new ConfirmDeleteListener(this,position));
            binding.executePendingBindings();
        }
    }

}
