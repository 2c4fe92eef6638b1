/*
 * Displays one attachment, the entry of fileList at currentIndex, and picks its views by the type
 * string: image, gif, video, voice, download or link. Each type makes its own frame or image
 * visible, and most prefer a saved local path over the name field, which otherwise serves as the
 * remote address. Click handlers then hand off to the activity, an external app or a browser.
 * fileList, currentIndex and centerCrop must be set before onViewCreated runs.
 */
package app.dynamic.content;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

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

import com.bumptech.glide.Glide;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BitmapCallback;

import app.base.BindingFragment;
import app.databinding.DynamicContentFragBinding;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class DynamicContentFragment extends BindingFragment {


    /**
     * Cast from the base class binding in onViewCreated, and null until then.
     */
    public DynamicContentFragBinding binding;
    /**
     * Index into fileList of the one item shown here; click handlers read it when tapped, not when
     * they are set.
     */
    public int currentIndex = 0;
    public List<FileResponseObject> fileList;
    public DynamicContentFragViewModel viewModel;

    /**
     * When true, images are cropped to fill and a tap opens the activity's file viewer; when false
     * they fit inside and taps on them do nothing.
     */
    public boolean centerCrop;

    /**
     * Grabs a frame from a video path or URL, passing an empty header map. Any exception is
     * printed and rethrown as a plain Throwable carrying its message, and the retriever is
     * released on every exit, including a normal return.
     */
    public static Bitmap extractVideoFrame(String videoPath) throws Throwable {
        MediaMetadataRetriever m = null;
        try {
            m = new MediaMetadataRetriever();
            HashMap<String, String> headers = new HashMap<>();

            m.setDataSource(videoPath, headers);
            // With no time argument the retriever chooses the frame itself, and it may return null
            // if none can be decoded.
            return m.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
        } finally {
            // m stays null if the constructor threw, so release is only called on a retriever that
            // exists.
            if (m != null) {
                m.release();
            }
        }
    }

    /**
     * Opens filePath in whatever app handles the MIME type derived from its extension.
     */
    public static void openFile(DynamicContentFragment fragment, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(filePath);
        String path = file.getName();
        // The extension is everything after the last dot of the file name: "clip.final.mp4" gives
        // "mp4"; a name with no dot gives lastIndexOf -1, so substring(0) returns the whole name.
        String ext = file.getName().substring(path.lastIndexOf(".") + 1);
        // An extension unknown to MimeTypeMap yields a null type, and the intent is still sent
        // with it.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        intent.setDataAndType(Uri.fromFile(file), type);
        fragment.activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dynamic_content_frag;
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(DynamicContentFragViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // getBinding comes from the base class and must be this layout's generated binding, or the
        // cast throws outside the try below.
        binding = (DynamicContentFragBinding) getBinding();
        binding.setViewModel(viewModel);

        try {

            // Shared image loader options for image items and link avatars: the placeholder
            // drawable appears while loading, for an empty URI and on failure, and results are
            // cached in memory and on disk.
            DisplayImageOptions.Builder displayOptionBuilder = new DisplayImageOptions.Builder();
            displayOptionBuilder.showImageOnLoading(R.drawable.i_holder);
            displayOptionBuilder.showImageForEmptyUri(R.drawable.i_holder);
            displayOptionBuilder.showImageOnFail(R.drawable.i_holder);
            displayOptionBuilder.cacheOnDisk(true);
            displayOptionBuilder.resetViewBeforeLoading(true);
            displayOptionBuilder.cacheInMemory(true);
            // RGB_565 uses two bytes per pixel instead of four, halving bitmap memory but dropping
            // alpha.
            displayOptionBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            displayOptionBuilder.imageScaleType(ImageScaleType.EXACTLY);
            displayOptionBuilder.displayer(new FadeInBitmapDisplayer(200));

            DisplayImageOptions displayImageOptions = displayOptionBuilder.build();


            //show a image
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("image")) {
                // An empty name skips this type entirely, even when a saved file path exists.
                if (!fileList.get(currentIndex).getName().isEmpty()) {


                    binding.imageFour.setVisibility(View.VISIBLE);

                    if (centerCrop) {
                        binding.imageFour.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        binding.imageFour.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    }


                    // A non-empty saved path means the file is on the device, so it is shown from
                    // there; otherwise the name is loaded as a remote address.
                    if (fileList.get(currentIndex).getSaveFilePath() != null && !fileList.get(currentIndex).getSaveFilePath().isEmpty()) {
                        File imgFile = new File(fileList.get(currentIndex).getSaveFilePath());

                        Uri myUri = Uri.fromFile(imgFile);
                        // The local file bypasses the image loader, so no placeholder, fade or
                        // cache applies.
                        binding.imageFour.setImageURI(myUri);

                        binding.imageFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The check runs at tap time, so a page with centerCrop false
                                // ignores taps.
                                if (centerCrop) {
                                    ((MainActivity) activity).showFileViewer(fileList, currentIndex);
                                }
                            }
                        });


                    } else {
                        ImageLoader.getInstance().displayImage(fileList.get(currentIndex).getName(), binding.imageFour, displayImageOptions);


                        binding.imageFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (centerCrop) {
                                    ((MainActivity) activity).showFileViewer(fileList, currentIndex);
                                }
                            }
                        });


                    }
                }


                //use for gif
            }
            // This test opens a new if/else chain, so after the image branch each following type
            // is still checked against the same item; an image item matches none of them.
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("gif")) {
                if (!fileList.get(currentIndex).getName().isEmpty()) {

                    binding.imageFour.setVisibility(View.VISIBLE);

                    if (fileList.get(currentIndex).getSaveFilePath() != null && !fileList.get(currentIndex).getSaveFilePath().isEmpty()) {
                        File imgFile = new File(fileList.get(currentIndex).getSaveFilePath());

                        Uri myUri = Uri.fromFile(imgFile);

                        // Glide decodes the file as an animated GIF into the same imageFour used
                        // for still images.
                        Glide.with(activity).asGif().load(myUri).into(binding.imageFour);

                        binding.imageFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (centerCrop) {
                                    ((MainActivity) activity).showFileViewer(fileList, currentIndex);
                                }
                            }
                        });

                    } else {
                        Glide.with(activity).asGif().load(fileList.get(currentIndex).getName()).into(binding.imageFour);

                        binding.imageFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (centerCrop) {
                                    ((MainActivity) activity).showFileViewer(fileList, currentIndex);
                                }
                            }
                        });

                    }
                }
            } else
            //show a video
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("video")) {
                if (!fileList.get(currentIndex).getName().isEmpty()) {

                    // A video shows frameFour with a thumbnail in imageFive, and tapping
                    // imageThree opens the source through the activity.
                    binding.frameFour.setVisibility(View.VISIBLE);

                    if (fileList.get(currentIndex).getSaveFilePath() != null && !fileList.get(currentIndex).getSaveFilePath().isEmpty()) {

                        // true marks a local file, so the task builds the thumbnail with
                        // ThumbnailUtils from the saved path.
                        new MediaLoaderTask(fileList.get(currentIndex).getSaveFilePath(), true, new BitmapCallback() {
                            @Override
                            public void onReceive(Bitmap bitmap) {

                                binding.imageFive.setImageBitmap(bitmap);
                            }
                        }).execute();
                        binding.imageThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) binding.getRoot().getContext()).openDetailFragment(fileList.get(currentIndex).getSaveFilePath());
                            }
                        });

                    } else {
                        // false makes the task pull a frame from the remote name with
                        // extractVideoFrame, which can fail and leave the bitmap null.
                        new MediaLoaderTask(fileList.get(currentIndex).getName(), false, new BitmapCallback() {
                            @Override
                            public void onReceive(Bitmap bitmap) {

                                // A failed extraction delivers null, and the image view is then
                                // left as it was.
                                if (bitmap != null) {
                                    binding.imageFive.setImageBitmap(bitmap);
                                }

                            }
                        }).execute();
                        binding.imageThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) binding.getRoot().getContext()).openDetailFragment(fileList.get(currentIndex).getName());
                            }
                        });


                    }
                }
            } else
            //show a voice
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("voice")) {

                if (!fileList.get(currentIndex).getName().isEmpty()) {

                    // A voice item has no preview; imageOne opens the saved path, or else the
                    // name, through the activity.
                    binding.frameOne.setVisibility(View.VISIBLE);

                    if (fileList.get(currentIndex).getSaveFilePath() != null && !fileList.get(currentIndex).getSaveFilePath().isEmpty()) {

                        binding.imageOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) binding.getRoot().getContext()).openDetailFragment(fileList.get(currentIndex).getSaveFilePath());
                            }
                        });
                        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping imageTwo behaves exactly like tapping imageOne.
                                binding.imageOne.performClick();
                            }
                        });

                    } else {

                        binding.imageOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) binding.getRoot().getContext()).openDetailFragment(fileList.get(currentIndex).getName());
                            }
                        });
                        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.imageOne.performClick();
                            }
                        });

                    }

                }

            } else
            //show a download
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("download")) {

                if (!fileList.get(currentIndex).getName().isEmpty()) {

                    // A download item shows frameTwo with one button whose label and action depend
                    // on whether a saved copy exists.
                    binding.frameTwo.setVisibility(View.VISIBLE);

                    if (fileList.get(currentIndex).getSaveFilePath() != null && !fileList.get(currentIndex).getSaveFilePath().isEmpty()) {

                        binding.buttonOne.setText("باز کردن");
                        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A saved copy is opened in an external app, matched by MIME type
                                // through openFile.
                                openFile(DynamicContentFragment.this, fileList.get(currentIndex).getSaveFilePath());
                            }
                        });

                    } else {
                        // Without a saved copy the button label changes and the item goes to the
                        // activity's showFileResponse.
                        binding.buttonOne.setText("ذخیره سازی");
                        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) activity).showFileResponse(fileList.get(currentIndex));
                            }
                        });

                    }
                }
            } else
            //show a call to action link
            if (fileList.get(currentIndex).getType().equalsIgnoreCase("link")) {
                if (!fileList.get(currentIndex).getName().isEmpty()) {

                    // A link item shows frameThree with the name as the avatar image address; its
                    // value decides what the button does.
                    binding.frameThree.setVisibility(View.VISIBLE);


                    ImageLoader.getInstance().displayImage(fileList.get(currentIndex).getName(), binding.avatarImage, displayImageOptions);


                    //if is phone link
                    if (fileList.get(currentIndex).getValue().startsWith("tel:")) {
                        // Only tel: values relabel the button; other links keep the label the
                        // layout gives it.
                        binding.buttonTwo.setText("تماس");
                    }

                    // The value is read again at tap time and matched by prefix in the order cat:,
                    // map:, tel:, with anything else going to a view intent.
                    binding.buttonTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //internal link cat
                            if (fileList.get(currentIndex).getValue().startsWith("cat:")) {

                                String categoryUri = fileList.get(currentIndex).getValue();
                                // "cat:A:B" splits into ["cat","A","B"], length 3, and calls
                                // openVehicleFragment("A", true, "B", false); any other part count
                                // does nothing.
                                String[] parts = categoryUri.split(":");

                                if (parts.length == 3) {
                                    ((MainActivity) activity).openVehicleFragment(parts[1], true, parts[2], false);
                                }


                            } else
                            //internal link map
                            if (fileList.get(currentIndex).getValue().startsWith("map:")) {
                                String categoryUri = fileList.get(currentIndex).getValue();

                                String[] parts = categoryUri.split(":");
                                // "map:X" gives two parts and loadVendor("X"); "map:" splits to
                                // just ["map"] because trailing empty strings are dropped, and
                                // extra colons yield more parts, so both cases are ignored.
                                if (parts.length == 2) {
                                    ((MainActivity) binding.getRoot().getContext()).loadVendor(parts[1]);
                                }
                            } else
                            //internal link phone
                            if (fileList.get(currentIndex).getValue().startsWith("tel:")) {

                                String categoryUri = fileList.get(currentIndex).getValue();

                                String[] parts = categoryUri.split(":");
                                // The same two-part rule applies: "tel:X" dials "X", while a
                                // number containing another colon is ignored.
                                if (parts.length == 2) {
                                    ((MainActivity) binding.getRoot().getContext()).dialPhone(parts[1]);
                                }


                            } else {


                                // Any other value, plain web links included, is parsed as a URI
                                // and sent as ACTION_VIEW to whatever app accepts it.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileList.get(currentIndex).getValue()));
                                startActivity(browserIntent);
                            }

                        }
                    });
                }
            }
        } catch (Exception e) {
            // Failures while building the views are only printed; views already made visible stay
            // as they are.
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        // Runs whether or not setup failed, so the view model binding is applied at once.
        binding.executePendingBindings();
    }


    /**
     * Background loader for one video preview: doInBackground fills bitmap off the main thread,
     * and onPostExecute hands it, possibly null, to the callback on the main thread. As with any
     * AsyncTask, an instance can be executed only once.
     */
    public static class MediaLoaderTask extends AsyncTask<Void, Void, Void> {

        public String filePath;
        public boolean isLocalFile;
        public BitmapCallback callback;
        public Bitmap bitmap;

        public MediaLoaderTask(String filePath, boolean isLocalFile, BitmapCallback callback) {
            this.isLocalFile = isLocalFile;
            this.filePath = filePath;
            this.callback = callback;
        }


        @Override
        public Void doInBackground(Void... arg0) {
            if (isLocalFile) {
                // MINI_KIND asks for the small thumbnail size; the call returns null if the file
                // cannot be read as video.
                bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
            } else {
                try {
                    bitmap = extractVideoFrame(filePath);
                } catch (Throwable throwable) {
                    // The failure is only printed, leaving bitmap null for the callback.
                    throwable.printStackTrace();
                }
            }


            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The callback is invoked even when bitmap is null.
            callback.onReceive(bitmap);
        }

    }


}
