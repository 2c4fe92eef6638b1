/*
 * Shows one attachment from a list of file records inside a single data-bound page, and picks the
 * visible layout and click behaviour from the record's type string. The host sets files, index and
 * centerCrop, then onViewCreated reads the record at index and branches on image, gif, video,
 * voice, download or link. For every type except link, a non-empty saved local path is used in
 * place of the remote name. Video previews are built off the main thread by ThumbnailTask, which
 * hands the frame back through a BitmapCallback, and navigation and file actions are passed to the
 * hosting MainActivity.
 */
package app.dynamic.content;
import androidx.lifecycle.AndroidViewModel;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import androidx.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BitmapCallback;

import app.base.BindingFragment;
import app.databinding.PhotoViewerBinding;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class DynamicContentFragment2 extends BindingFragment {
    /**
     * Typed view of the base class binding, assigned in onViewCreated and read by every click
     * listener created there.
     */
    public PhotoViewerBinding binding13;
    /**
     * Must be set before the view is created, with index inside its range; a null list or an
     * out-of-range index is caught below and the rest of the setup is skipped.
     */
    public List<FileResponseObject> files;
    /**
     * When true, images are cropped to fill and a tap on an image or GIF opens the full viewer;
     * when false they are fitted and those taps do nothing.
     */
    public boolean centerCrop;
    /**
     * Position of the record this page shows; listeners read it at click time, so changing it
     * later changes what they open.
     */
    public int index = 0;
    public DynamicContentFragViewModel viewModel;

    /**
     * Decodes one frame of the video at videoPath, using the retriever's default frame choice and
     * an empty header map. Any failure is printed and rethrown as a Throwable whose message
     * includes the original one, and the finally block releases the retriever on success and on
     * failure.
     */
    public static Bitmap extractVideoFrame(String videoPath) throws Throwable {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap());
                return mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
            }
        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
    }

    @Override
    public AndroidViewModel createViewModel() {
        // Kept in the field as well as returned, so onViewCreated can give the same instance to
        // the binding.
        viewModel = ViewModelProviders.of(this).get(DynamicContentFragViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_content_gallery_frag;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The base binding is cast to the generated type for this layout, and every field access
        // below relies on that cast.
        binding13 = (PhotoViewerBinding) getBinding();

        binding13.setViewModel(viewModel);

        // Any exception or Throwable during setup, such as a null type or a bad index, is printed
        // and skips the rest of the setup. Pending bindings are still executed after the catch.
        try {


            // Options for the remote image and link icon loads: one placeholder for loading, for
            // an empty URI and for failure, memory and disk caching, and a 200 ms fade-in.
            DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();

            displayOptionsBuilder.showImageOnLoading((int) R.drawable.i_holder);
            displayOptionsBuilder.showImageForEmptyUri((int) R.drawable.i_holder);
            displayOptionsBuilder.showImageOnFail((int) R.drawable.i_holder);
            displayOptionsBuilder.cacheOnDisk(true);
            displayOptionsBuilder.resetViewBeforeLoading(true);
            displayOptionsBuilder.cacheInMemory(true);
            // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but
            // drops alpha.
            displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            displayOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);

            FadeInBitmapDisplayer displayer = new FadeInBitmapDisplayer(200);
            displayOptionsBuilder.displayer(displayer);

            DisplayImageOptions options = displayOptionsBuilder.build();

            // The image check is a separate if placed before the else-if chain. A type string can
            // match only one keyword, so at most one branch runs, and a record with an empty name
            // shows nothing.
            if (files.get(index).getType().equalsIgnoreCase("image") && !files.get(index).getName().isEmpty()) {
                binding13.galleryImage.setVisibility(View.VISIBLE);
                if (centerCrop) {
                    binding13.galleryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    binding13.galleryImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // A non-empty saved path means the file is already on the device, so it is shown
                // straight from disk and the loader is not used.
                if (files.get(index).getSaveFilePath() != null && !files.get(index).getSaveFilePath().isEmpty()) {

                    Uri imageUri = Uri.fromFile(new File(files.get(index).getSaveFilePath()));
                    binding13.galleryImage.setImageURI(imageUri);

                    // In crop mode the tap opens the full viewer at this record's position.
                    binding13.galleryImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (centerCrop) {
                                ((MainActivity) activity).showFileViewer(files, index);
                            }
                        }
                    });
                } else {
                    // Here the name field holds the remote image address, and the loader applies
                    // the placeholders and caching set above.
                    ImageLoader.getInstance().displayImage(files.get(index).getName(), binding13.galleryImage, options);
                    binding13.galleryImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (centerCrop) {
                                ((MainActivity) activity).showFileViewer(files, index);
                            }
                        }
                    });
                }
            }
            if (files.get(index).getType().equalsIgnoreCase("gif") && !files.get(index).getName().isEmpty()) {
                binding13.galleryImage.setVisibility(View.VISIBLE);
                if (files.get(index).getSaveFilePath() != null && !files.get(index).getSaveFilePath().isEmpty()) {
                    Uri imageUri = Uri.fromFile(new File(files.get(index).getSaveFilePath()));
                    // Glide decodes the saved file as an animated GIF, with the request tied to
                    // the activity.
                    RequestBuilder<GifDrawable> load = Glide.with(activity).asGif().load(imageUri);
                    load.into(binding13.galleryImage);

                    binding13.galleryImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (centerCrop) {
                                ((MainActivity) activity).showFileViewer(files, index);
                            }
                        }
                    });
                } else {
                    // Without a local copy, the name is loaded as a remote GIF address.
                    RequestBuilder<GifDrawable> load = Glide.with(activity).asGif().load(files.get(index).getName());
                    load.into(binding13.galleryImage);
                    binding13.galleryImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (centerCrop) {
                                ((MainActivity) activity).showFileViewer(files, index);
                            }
                        }
                    });
                }
            } else if (files.get(index).getType().equalsIgnoreCase("video") && !files.get(index).getName().isEmpty()) {
                // Video uses its own container: the preview frame goes into rightIcon and the tap
                // target is errorIcon.
                binding13.galleryImageLayout.setVisibility(View.VISIBLE);
                if (files.get(index).getSaveFilePath() != null && !files.get(index).getSaveFilePath().isEmpty()) {

                    // A local file is passed with true, so the task uses ThumbnailUtils. This
                    // callback sets the bitmap without checking it, so a null frame clears the
                    // icon.
                    new ThumbnailTask(files.get(index).getSaveFilePath(), true, new BitmapCallback() {
                        public void onReceive(Bitmap bmp) {
                            binding13.rightIcon.setImageBitmap(bmp);
                        }
                    }).execute();

                    // Opens the player with the local path; the view's context is cast to
                    // MainActivity.
                    binding13.errorIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ((MainActivity) binding13.getRoot().getContext()).openDetailFragment(files.get(index).getSaveFilePath());
                        }
                    });
                } else {
                    // A remote address is passed with false, so the task uses extractVideoFrame. A
                    // null frame from a failed extraction is ignored, and the icon keeps its
                    // current drawable.
                    new ThumbnailTask(files.get(index).getName(), false, new BitmapCallback() {
                        @Override
                        public void onReceive(Bitmap bmp) {
                            if (bmp != null) {
                                binding13.rightIcon.setImageBitmap(bmp);
                            }
                        }
                    }).execute();

                    binding13.errorIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ((MainActivity) binding13.getRoot().getContext()).openDetailFragment(files.get(index).getName());
                        }
                    });
                }
            } else if (files.get(index).getType().equalsIgnoreCase("voice") && !files.get(index).getName().isEmpty()) {
                // Voice records have no preview. Both icons lead to the same player call, and the
                // centre icon gets there by forwarding a click to backIcon.
                binding13.backTopLayout.setVisibility(View.VISIBLE);
                if (files.get(index).getSaveFilePath() != null && !files.get(index).getSaveFilePath().isEmpty()) {
                    binding13.backIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ((MainActivity) binding13.getRoot().getContext()).openDetailFragment(files.get(index).getSaveFilePath());
                        }
                    });
                    binding13.centerIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // performClick runs whatever listener backIcon has, so the two icons
                            // stay in step if that listener changes.
                            binding13.backIcon.performClick();
                        }
                    });
                } else {
                    binding13.backIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ((MainActivity) binding13.getRoot().getContext()).openDetailFragment(files.get(index).getName());
                        }
                    });
                    binding13.centerIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            binding13.backIcon.performClick();
                        }
                    });
                }
            } else if (files.get(index).getType().equalsIgnoreCase("download") && !files.get(index).getName().isEmpty()) {
                // A download record offers to open the saved file when a saved path exists, and
                // otherwise offers to save it first.
                binding13.diffTopLayout.setVisibility(View.VISIBLE);
                if (files.get(index).getSaveFilePath() != null && !files.get(index).getSaveFilePath().isEmpty()) {

                    binding13.diffButton.setText("باز کردن");
                    binding13.diffButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // open the saved file with an app that handles its extension
                            String saveFilePath = files.get(index).getSaveFilePath();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            File file = new File(saveFilePath);
                            // The extension is the text after the last dot, so report.pdf gives
                            // pdf. A name without a dot gives the whole name, because lastIndexOf
                            // returns -1 and adding one gives zero.
                            String mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                            intent.setDataAndType(Uri.fromFile(file), mimeType);
                            // The system picks the app that handles the view intent from the file
                            // URI and the MIME type looked up above.
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    binding13.diffButton.setText("ذخیره سازی");
                    binding13.diffButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ((MainActivity) activity).showFileResponse(files.get(index));
                        }
                    });
                }
            } else if (files.get(index).getType().equalsIgnoreCase("link") && !files.get(index).getName().isEmpty()) {
                binding13.editTopLayout.setVisibility(View.VISIBLE);
                // For links, the name field holds the icon address and the value field holds the
                // action.
                ImageLoader.getInstance().displayImage(files.get(index).getName(), binding13.emptyIcon, options);

                // Values that start with tel: get the call label; the click handler parses the
                // same prefixes.
                if (files.get(index).getValue().startsWith("tel:")) {
                    binding13.editButton.setText("تماس");
                }

                binding13.editButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Values are split on colons. cat:12:sedan needs exactly three parts and
                        // opens the vehicle screen with 12 and sedan, while map:42 and tel:123
                        // need exactly two and pass on 42 or 123. A prefixed value with a
                        // different part count does nothing, and any other value is parsed as a
                        // URI and opened with a view intent.
                        if (files.get(index).getValue().startsWith("cat:")) {
                            String[] split = files.get(index).getValue().split(":");
                            if (split.length == 3) {
                                ((MainActivity) activity).openVehicleFragment(split[1], true, split[2], false);
                            }
                        } else if (files.get(index).getValue().startsWith("map:")) {
                            String[] split = files.get(index).getValue().split(":");
                            if (split.length == 2) {
                                ((MainActivity) binding13.getRoot().getContext()).loadVendor(split[1]);
                            }
                        } else if (files.get(index).getValue().startsWith("tel:")) {
                            String[] split = files.get(index).getValue().split(":");
                            if (split.length == 2) {
                                ((MainActivity) binding13.getRoot().getContext()).dialPhone(split[1]);
                            }
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(files.get(index).getValue()));
                            startActivity(intent);
                        }
                    }
                });
            }

        } catch (Exception se) {
            se.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Placed after the try, so bindings are applied even when setup stopped part way.
        binding13.executePendingBindings();
    }

    /**
     * Builds a video preview on a background thread and delivers it on the main thread through the
     * callback. The frame travels in the frame field: doInBackground returns null and
     * onPostExecute passes on frame, not its argument. The constructor flag picks the method: true
     * uses ThumbnailUtils, false uses extractVideoFrame.
     */
    public static class ThumbnailTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public Bitmap frame;
        public String path;
        public boolean isVideo;

        public BitmapCallback callback;

        public ThumbnailTask(String filePath, boolean isLocal, BitmapCallback callback) {

            isVideo = isLocal;
            path = filePath;
            this.callback = callback;
        }

        @Override
        public Bitmap doInBackground(Void... params) {

            if (isVideo) {
                // createVideoThumbnail returns null when the file cannot be decoded, and that null
                // reaches the callback.
                frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                try {
                    // On failure the exception is printed and frame stays null, which the callback
                    // then receives.
                    frame = extractVideoFrame(path);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // Runs on the main thread, so the callback can update views directly.
            callback.onReceive(frame);
        }
    }
}
