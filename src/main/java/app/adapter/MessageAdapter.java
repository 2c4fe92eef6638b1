/*
 * Shows a message's content rows in a RecyclerView, one row per entry of items, where each entry
 * is a list of strings. The first element names the kind of row, and the second is either the text
 * itself or the id of a file in detail.files. getItemViewType turns the kind into a number,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the
 * position to that holder's bind. Media holders look up the file by id and branch on whether it
 * has a saved path: a saved file is shown from local storage, otherwise it is shown from getName()
 * and a click starts a download into a per-kind directory, named after the id. Voice rows build
 * their player through setupPlayer, which stores the player objects in adapter fields shared by
 * every voice row, and video rows fetch thumbnails off the main thread with VideoThumbnailTask.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import app.util.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.BitmapCallback;

import app.databinding.DownloadRowBinding;
import app.databinding.DynamicImageRowBinding;
import app.databinding.DynamicTextRowBinding;
import app.databinding.DynamicVoiceRowBinding;
import app.databinding.RowDynamicLinkBinding;
import app.databinding.VideoRowBinding;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Row data: index 0 is the kind read by getItemViewType, index 1 is the text for text rows or
     * a numeric file id for every other kind, so each inner list needs both elements.
     */
    public List<List<String>> items;
    /**
     * Source of the files list and of the auto-link flag that TextViewHolder checks.
     */
    public DynamicDetailModel_Save detail;
    /**
     * Files matched by id in each media holder's bind; read from detail.files once in the
     * constructor, so a later reassignment of detail.files is not seen here.
     */
    public List<FileResponseObject> files;


    /**
     * Requires a non-null detail, since its files field is read right away; both lists are stored
     * as the references passed in.
     */
    public MessageAdapter(List<List<String>> items, DynamicDetailModel_Save detail) {
        this.items = items;
        this.files=detail.files;
        this.detail=detail;
    }

    @Override
    public int getItemCount() {
        // One row per entry of items; files is only a lookup table and does not change the count.
        return items.size();
    }

    // Maps the row's type name (index 0) to a view type; unknown types are shown as text
    @Override
    public int getItemViewType(int position) {
        // Example: a row ["gif", "7"] gives 7, and a row whose kind is "audio" falls to the
        // default 1; a null kind makes the String switch throw NullPointerException.
        int type;

        switch (items.get(position).get(0)) {
            case "text":
                type = 1;
                break;
            case "video":
                type = 3;
                break;
            case "voice":
                type = 4;
                break;
            case "download":
                type = 5;
                break;
            case "link":
                type = 6;
                break;
            case "image":
                type = 2;
                break;
            case "gif":
                type = 7;
                break;
            default:
                type = 1;
                break;
        }

        return type;
    }

    /**
     * Every holder built by onCreateViewHolder extends BaseViewHolder, so this cast holds; the
     * adapter position is passed on to that holder's bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder= (BaseViewHolder) holder;
        viewHolder.bind(position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the view itself, and parent is
     * used only for layout params. Image and gif rows share DynamicImageRowBinding but get
     * different holders, and any unknown type falls back to a text row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 3:
                VideoRowBinding videoRowBinding=VideoRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
               baseViewHolder=new VideoViewHolder(videoRowBinding);
                break;
            case 4:

                DynamicVoiceRowBinding voiceRowBinding=DynamicVoiceRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

              baseViewHolder=new VoiceViewHolder(voiceRowBinding);

                break;
            case 5:
                DownloadRowBinding downloadRowBinding=DownloadRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

                baseViewHolder=new FileViewHolder(downloadRowBinding);
                break;
            case 2:
                DynamicImageRowBinding dynamicImageRowBinding=DynamicImageRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

                baseViewHolder=new ImageViewHolder(dynamicImageRowBinding);
                break;
            case 7:
                DynamicImageRowBinding dynamicImageRowBinding_1=DynamicImageRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

                baseViewHolder=new GifViewHolder(dynamicImageRowBinding_1);
                break;
            case 1:
                DynamicTextRowBinding dynamicTextRowBinding=DynamicTextRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

                baseViewHolder=new TextViewHolder(dynamicTextRowBinding);
                break;
            case 6:
                RowDynamicLinkBinding rowDynamicLinkBinding=RowDynamicLinkBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                baseViewHolder=new LinkViewHolder(rowDynamicLinkBinding);
                break;
            default:
                DynamicTextRowBinding dynamicTextRowBindingDefault=DynamicTextRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                baseViewHolder=new TextViewHolder(dynamicTextRowBindingDefault);
                break;
        }
        return baseViewHolder;
    }




    //region ViewHolders
    /*-------------------------------------------------- VOICE ---------------------------------------------------------------------------*/
    public class VoiceViewHolder extends BaseViewHolder {
        // The adapter that made this holder; the row listeners reach the list through it.
        public final MessageAdapter adapter = MessageAdapter.this;

        /**
         * Generated binding for the voice row; bind reaches the play button, frame, loader, title
         * and player views through it.
         */
        public DynamicVoiceRowBinding binding;

        public VoiceViewHolder(@NonNull DynamicVoiceRowBinding itemView) {
            super(itemView.getRoot());

            binding=itemView;
        }


        /**
         * Finds the file whose id equals the number in items[position][1] and sets the row up once
         * for it. A saved file disables the frame and plays from the saved path; otherwise the
         * frame stays clickable, the player is built on getName(), and a click downloads the file.
         * If no id matches, the row keeps the state it had. A non-numeric id throws
         * NumberFormatException, which the catch below prints.
         */
        @Override
        public void bind(int position) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {
                        if (!(files.get(i).getSaveFilePath() == null || files.get(i).getSaveFilePath().isEmpty())) {

                            binding.playButton.setImageResource(R.drawable.ic_sd_card_black_24dp);
                            binding.frame.setEnabled(false);
                            // setupPlayer overwrites the adapter's shared player fields, so after
                            // several voice rows bind, those fields refer to the player of the row
                            // bound last.
                            setupPlayer(MessageAdapter.this,binding,Uri.parse(files.get(i).getSaveFilePath()),binding.getRoot().getContext());

                        } else {

                            binding.playButton.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                            binding.frame.setEnabled(true);
                            setupPlayer(MessageAdapter.this,binding,Uri.parse(files.get(i).getName()),binding.getRoot().getContext());
                            // Copy of the loop index, because the anonymous listener can only
                            // capture an effectively final variable.
                            int finalI = i;
                            binding.frame.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuilder title = new StringBuilder();
                                    // The save name is the id plus .mpga, for example id 42 gives
                                    // "42.mpga" in the audio directory.
                                    String postSavePath = title.append(files.get(finalI).getId()).append(".mpga").toString();

                                    String dirPath = AppUtils.getAudioDirectory();
                                    // The play button is swapped for the loader and title while
                                    // the download runs; the progress listener and callback
                                    // receive this holder so they can update these same views.
                                    binding.playButton.setVisibility(View.GONE);
                                    binding.loader.setVisibility(View.VISIBLE);
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(files.get(finalI).getName(), dirPath, postSavePath);
                                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                                    downloadTask.onProgressListener = new SecondaryProgressListener(VoiceViewHolder.this);
                                    downloadTask.start(new FileDownloadCallback(VoiceViewHolder.this, finalI, dirPath, postSavePath));
                                }
                            });


                        }
                        // Stops at the first file with a matching id, so any later file with the
                        // same id is ignored.
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the lookup failed, so pending binding changes are applied immediately
            // rather than on the next frame.
            binding.executePendingBindings();

        }
    }
    /*------------------------------------------------- FILE ------------------------------------------------------------------------*/

    public class FileViewHolder extends BaseViewHolder {

        // The adapter that made this holder; the download listeners reach the list through it.

        public final MessageAdapter adapter = MessageAdapter.this;

        /**
         * Binding for the download row: download button, progress bar and name text.
         */
        public DownloadRowBinding binding;
        public FileViewHolder(@NonNull DownloadRowBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Same id lookup as the other media holders; the single button either opens the saved file
         * or downloads it.
         */
        @Override
        public void bind(int position) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {
                        if (!(files.get(i).getSaveFilePath() == null || files.get(i).getSaveFilePath().isEmpty())) {

                            // Saved file: the button gets its label for saved files, and a click
                            // hands the saved path to openFile.
                            binding.downloadButton.setText("باز کردن");
                            int finalI = i;
                            binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openFile(FileViewHolder.this, files.get(finalI).getSaveFilePath());
                                }
                            });

                        } else {
                            binding.downloadButton.setText("ذخیره کردن");
                            int finalI = i;
                            binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    String format = "";
                                    // The extension comes from the first ;-separated part of
                                    // getValue() with spaces and the format= prefix removed:
                                    // "format=.pdf; size=10" gives ".pdf", so id 42 becomes
                                    // "42.pdf". A value made only of separators splits to an empty
                                    // array, leaving format empty and the name just the id.
                                    String[] formats=files.get(finalI).getValue().split(";");
                                    if (formats.length>0){
                                        format=formats[0].replace(" ","").replace("format=","");
                                    }
                                    StringBuilder title = new StringBuilder();
                                    String postSavePath = title.append(files.get(finalI).getId()).append(format).toString();

                                    String dirPath = AppUtils.getDownloadsDirectory();
                                    // Shows progress, disables the button so a second click cannot
                                    // start another download, and sets the in-progress label.
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    binding.nameText.setVisibility(View.VISIBLE);
                                    binding.downloadButton.setEnabled(false);
                                    binding.downloadButton.setText("در حال دانلود");
                                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(files.get(finalI).getName(), dirPath, postSavePath);
                                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                                    // DownloadProgressListener and FileDownloadListener get this
                                    // holder plus the file index and the directory and name given
                                    // to DownloadRequestBuilder.
                                    downloadTask.onProgressListener = new DownloadProgressListener(FileViewHolder.this);
                                    downloadTask.start(new FileDownloadListener(FileViewHolder.this, finalI, dirPath, postSavePath));
                                }
                            });
                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.executePendingBindings();
        }

        /**
         * Opens path with ACTION_VIEW, taking the MIME type from the text after the first dot of
         * the file name. "42.pdf" looks up "pdf", while a name with no dot looks up the whole
         * name, since indexOf gives -1 and -1 + 1 is 0. An unknown extension leaves the type null,
         * and the row's context starts the activity.
         */
        public static void openFile(FileViewHolder fileViewHolder, String path) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(path);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().indexOf(".") + 1));
            intent.setDataAndType(Uri.fromFile(file), type);
            fileViewHolder.binding.getRoot().getContext().startActivity(intent);

        }
    }
    /*------------------------------------------------- GIF ------------------------------------------------------------------------*/
    public class GifViewHolder extends BaseViewHolder {
        // The adapter that made this holder; the download listeners reach the list through it.
        public final MessageAdapter adapter = MessageAdapter.this;

        /**
         * Binding shared with image rows: icon, progress view, title, container and the action
         * image that shows the gif.
         */
        public DynamicImageRowBinding binding;
        public GifViewHolder(@NonNull DynamicImageRowBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Saved gifs play from the local file with the container disabled. Remote gifs play from
         * getName() through Glide, the container click downloads to id plus .gif in the gifs
         * directory, and tapping the image passes getName() to showImage.
         */
        @Override
        public void bind(int position) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {
                        if (!(files.get(i).getSaveFilePath() == null || files.get(i).getSaveFilePath().isEmpty())) {

                            binding.iconImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
                            binding.container.setEnabled(false);
                            // Uri.fromFile builds a file Uri from the saved path; Glide and the
                            // tap listener both use it.
                            Uri uri=Uri.fromFile(new File(files.get(i).getSaveFilePath()));

                            // asGif makes Glide decode the source as an animated gif.
                            Glide.with(binding.getRoot().getContext()).asGif().load(uri).into(binding.actionImage);
                            binding.actionImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity)binding.getRoot().getContext()).showImage(uri.toString(),true,true);
                                }
                            });


                        } else {

                            binding.container.setEnabled(true);
                            binding.iconImage.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                            Glide.with(binding.getRoot().getContext()).asGif().load(files.get(i).getName()).into(binding.actionImage);
                            int finalI = i;
                            binding.container.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuilder videoTitle = new StringBuilder();
                                    String postSavePath =videoTitle.append(files.get(finalI).getId()).append(".gif").toString();

                                    String dirPath = AppUtils.getGifsDirectory();
                                    binding.iconImage.setVisibility(View.GONE);
                                    binding.progressView.setVisibility(View.VISIBLE);
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(files.get(finalI).getName(), dirPath, postSavePath);
                                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                                    // Gif downloads report through PostDownloadProgressListener
                                    // and PostFileDownloadCallback, both given this holder.
                                    downloadTask.onProgressListener = new PostDownloadProgressListener(GifViewHolder.this);
                                    downloadTask.start(new PostFileDownloadCallback(GifViewHolder.this, finalI, dirPath, postSavePath));
                                }
                            });
                            binding.actionImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ((MainActivity) binding.getRoot().getContext()).showImage(files.get(finalI).getName(),false,true);

                                }
                            });

                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.executePendingBindings();

        }
    }
    /*------------------------------------------------- IMAGE ------------------------------------------------------------------------*/
    public class ImageViewHolder extends BaseViewHolder {
        // The adapter that made this holder; the download listeners reach the list through it.
        public final MessageAdapter adapter = MessageAdapter.this;

        /**
         * Same image-row binding that GifViewHolder uses.
         */
        public DynamicImageRowBinding binding;
        public ImageViewHolder(@NonNull DynamicImageRowBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Works like GifViewHolder but for still images: the local file goes to setImageURI and
         * the remote one goes through ImageLoader.
         */
        @Override
        public void bind(int position) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {
                        if (!(files.get(i).getSaveFilePath() == null || files.get(i).getSaveFilePath().isEmpty())) {

                            binding.iconImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
                            binding.container.setEnabled(false);
                            Uri uri=Uri.fromFile(new File(files.get(i).getSaveFilePath()));
                            binding.actionImage.setImageURI(uri);
                            // An empty listener replaces any listener left from an earlier remote
                            // bind of this recycled holder, so tapping a saved image does nothing.
                            binding.actionImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });


                        } else {

                            binding.container.setEnabled(true);
                            binding.iconImage.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                            // The i_holder placeholder shows while loading, for an empty address
                            // and on failure. Images are cached in memory and on disk and EXIF
                            // orientation is applied. RGB_565 uses 2 bytes per pixel instead of 4,
                            // and each image fades in over 200 ms.
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnLoading(R.drawable.i_holder)
                                    .showImageForEmptyUri(R.drawable.i_holder)
                                    .showImageOnFail(R.drawable.i_holder)
                                    .cacheInMemory(true)
                                    .cacheOnDisk(true)
                                    .considerExifParams(true)
                                    .bitmapConfig(Bitmap.Config.RGB_565)
                                    .imageScaleType(ImageScaleType.EXACTLY)
                                    .displayer(new FadeInBitmapDisplayer(200))
                                    .build();
                            ImageLoader.getInstance().displayImage(files.get(i).getName(), binding.actionImage,options);
                            int finalI = i;
                            binding.container.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuilder jpgTitle = new StringBuilder();
                                    // Saved as id plus .jpg in the images directory, for example
                                    // id 42 gives "42.jpg".
                                    String postSavePath =jpgTitle.append(files.get(finalI).getId()).append(".jpg").toString();

                                    String dirPath = AppUtils.getImagesDirectory();
                                    binding.iconImage.setVisibility(View.GONE);
                                    binding.progressView.setVisibility(View.VISIBLE);
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(files.get(finalI).getName(), dirPath, postSavePath);
                                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                                    // Image downloads report through
                                    // DownloadProgressPercentListener and
                                    // PostFileDownloadCallbackSecond.
                                    downloadTask.onProgressListener = new DownloadProgressPercentListener(ImageViewHolder.this);
                                    downloadTask.start(new PostFileDownloadCallbackSecond(ImageViewHolder.this, finalI, dirPath, postSavePath));
                                }
                            });
                            binding.actionImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ((MainActivity) binding.getRoot().getContext()).showImage(files.get(finalI).getName(),false,false);

                                }
                            });

                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.executePendingBindings();

        }
    }
    /*------------------------------------------------- VIDEO ------------------------------------------------------------------------*/

    public class VideoViewHolder extends BaseViewHolder {

        // The adapter that made this holder; the download listeners reach the list through it.

        public final MessageAdapter adapter = MessageAdapter.this;

        /**
         * Binding for the video row: thumbnail, root frame, loader, title, play icon and moreIcon,
         * which receives the frame image.
         */
        public VideoRowBinding binding;

        public VideoViewHolder(@NonNull VideoRowBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Saved video: a thumbnail is made from the local file and the play icon opens the detail
         * fragment with the saved path. Remote video: a frame is read from getName(), the play
         * icon opens the detail fragment with getName(), and a click on the root frame downloads
         * to id plus .mp4 in the video directory.
         */
        @Override
        public void bind(int position) {


            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {
                        if (!(files.get(i).getSaveFilePath() == null || files.get(i).getSaveFilePath().isEmpty())) {

                            binding.thumbnail.setImageResource(R.drawable.ic_sd_card_black_24dp);
                            binding.rootFrame.setEnabled(false);
                            // isVideo true selects the ThumbnailUtils branch for local files; the
                            // callback runs on the main thread once the task ends.
                            new VideoThumbnailTask(files.get(i).getSaveFilePath(), true, new BitmapCallback() {
                                @Override
                                public void onReceive(Bitmap bitmap) {
                                    binding.moreIcon.setImageBitmap(bitmap);
                                }
                            }).execute();

                            int finalI = i;
                            binding.playIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity)binding.getRoot().getContext()).openDetailFragment(files.get(finalI).getSaveFilePath());
                                }
                            });

                        } else {

                            binding.thumbnail.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                            binding.rootFrame.setEnabled(true);
                            new VideoThumbnailTask(files.get(i).getName(), false, new BitmapCallback() {
                                @Override
                                public void onReceive(Bitmap bitmap) {
                                    // Reading a remote frame can fail and leave the bitmap null,
                                    // so the image is set only when one arrived.
                                    if (bitmap != null) {
                                        binding.moreIcon.setImageBitmap(bitmap);
                                    }
                                }
                            }).execute();

                            int finalI = i;
                            binding.playIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity)binding.getRoot().getContext()).openDetailFragment(files.get(finalI).getName());
                                }
                            });
                            binding.rootFrame.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuilder videoTitle = new StringBuilder();
                                    String postSavePath =videoTitle.append(files.get(finalI).getId()).append(".mp4").toString();

                                    String dirPath = AppUtils.getVideoDirectory();
                                    binding.thumbnail.setVisibility(View.GONE);
                                    binding.loader.setVisibility(View.VISIBLE);
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(files.get(finalI).getName(), dirPath, postSavePath);
                                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                                    // Video downloads report through ProgressPercentListener and
                                    // PostFileDownloadCallbackThird.
                                    downloadTask.onProgressListener = new ProgressPercentListener(VideoViewHolder.this);
                                    downloadTask.start(new PostFileDownloadCallbackThird(VideoViewHolder.this, finalI, dirPath, postSavePath));
                                }
                            });
                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                // Throwables that are not Exceptions are caught here too, so the bind still
                // reaches executePendingBindings.
                throwable.printStackTrace();
            }
            binding.executePendingBindings();

        }
    }
    /*------------------------------------------------- LINK ------------------------------------------------------------------------*/

    public class LinkViewHolder extends BaseViewHolder {

        /**
         * Binding for the link row: link image and action button.
         */
        public RowDynamicLinkBinding binding;

        public LinkViewHolder(@NonNull RowDynamicLinkBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Shows the matched file's image from getName() and wires the action button to the command
         * in getValue(); a value starting with tel: also gets the call label on the button.
         */
        @Override
        public void bind(int position) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getId().equals(Integer.valueOf(items.get(position).get(1)))) {

                        // Uses ImageLoader's default display options, unlike the custom options in
                        // ImageViewHolder.
                        ImageLoader.getInstance().displayImage(files.get(i).getName(), binding.linkImage);

                        if (files.get(i).getValue().startsWith("tel:")) {
                            binding.actionButton.setText("تماس");
                        }

                        int finalI = i;
                        binding.actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {

                                    // Commands are split on colons. "cat:A:B" must give exactly 3
                                    // parts and opens the vehicle fragment with A and B. "map:X"
                                    // and "tel:X" must give exactly 2 parts, so an extra colon
                                    // makes the click do nothing. Anything else is parsed as a Uri
                                    // and sent to ACTION_VIEW.
                                    if (files.get(finalI).getValue().startsWith("cat:")) {
                                        String[] cats = files.get(finalI).getValue().split(":");
                                        if (cats.length == 3) {
                                            ((MainActivity) binding.getRoot().getContext()).openVehicleFragment(cats[1], true, cats[2], false);
                                        }
                                    } else if (files.get(finalI).getValue().startsWith("map:")) {
                                        String[] maps = files.get(finalI).getValue().split(":");
                                        if (maps.length == 2) {
                                            ((MainActivity) binding.getRoot().getContext()).loadVendor(maps[1]);
                                        }
                                    } else if (files.get(finalI).getValue().startsWith("tel:")) {
                                        String[] maps = files.get(finalI).getValue().split(":");
                                        if (maps.length == 2) {
                                            ((MainActivity) binding.getRoot().getContext()).dialPhone(maps[1]);
                                        }
                                    } else {
                                        // If no app handles the Uri, startActivity throws
                                        // ActivityNotFoundException, a RuntimeException that the
                                        // catch below prints.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                        browserIntent.setData(Uri.parse(files.get(finalI).getValue()));
                                        binding.getRoot().getContext().startActivity(browserIntent);
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });


                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.executePendingBindings();

        }
    }
    /*------------------------------------------------- TEXT ------------------------------------------------------------------------*/

    public class TextViewHolder extends BaseViewHolder {

        /**
         * Binding for the text row.
         */
        public DynamicTextRowBinding binding;

        public TextViewHolder(@NonNull DynamicTextRowBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * For text rows, index 1 is the text itself rather than a file id. This bind has no try
         * block, so index 1 must be present.
         */
        @Override
        public void bind(int position) {

            binding.textView.setText(items.get(position).get(1));

            // Links are added only when the auto-link flag equals "1", ignoring case, and a null
            // flag leaves plain text. Linkify.ALL covers web, email, phone and map addresses.
            if (detail.getAutoLink()!=null&&detail.getAutoLink().equalsIgnoreCase("1")){
                Linkify.addLinks(binding.textView, Linkify.ALL);
            }

            binding.executePendingBindings();

        }
    }
    //endregion

    //region Static Helper

    public static Bitmap retrieveVideoFrame(String videoPath) throws Throwable  {
        // Reads one frame from videoPath; the data source overload that takes a header map (empty
        // here) accepts network addresses. getFrameAtTime with no time returns a frame chosen by
        // the retriever. Any exception is printed and rethrown as a Throwable carrying its
        // message, and finally releases the retriever on both paths.
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try  {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            return mediaMetadataRetriever.getFrameAtTime();
        }  catch (Exception e) {
            e.printStackTrace( );
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)"+ e.getMessage());
        }  finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
    }

    /**
     * Computes one bitmap in the background and hands it to callback on the main thread. isVideo
     * true reads a local file with ThumbnailUtils at MINI_KIND size; false reads a frame with
     * retrieveVideoFrame. The result is kept in bitmap and can stay null, since a failure is only
     * printed.
     */
    public static class VideoThumbnailTask extends AsyncTask<Void, Void, Void> {
        public String path;
        public BitmapCallback callback;
        public Bitmap bitmap;
        public boolean isVideo;

        public VideoThumbnailTask(String path, boolean isVideo, BitmapCallback callback) {

            this.isVideo = isVideo;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (isVideo) {
                bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                try {
                    bitmap = retrieveVideoFrame(path);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Runs on the main thread after doInBackground, so the callback may touch views; it
            // receives null when no frame could be produced.
            callback.onReceive(bitmap);
        }
    }

    /**
     * Builds a new ExoPlayer for one voice row and stores it and its parts in the adapter's
     * fields, overwriting what the previous call stored. Order matters: renderers and track
     * selector first, then the player with a default load control, then the view link, then the
     * data source factory and a progressive source for uri, and finally prepare.
     */
    public static void setupPlayer(MessageAdapter adapter, DynamicVoiceRowBinding dynamicVoiceRowBinding,Uri uri,Context context) {
        adapter.renderersFactory = new DefaultRenderersFactory(context);
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        adapter.trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        //DefaultTrackSelector
        adapter.trackSelector = new DefaultTrackSelector(adapter.trackSelectionFactory);
        //DefaultLoadControl
        DefaultLoadControl loadControl = new DefaultLoadControl();
        //create player
        adapter.player = new SimpleExoPlayer.Builder(context, adapter.renderersFactory).setTrackSelector(adapter.trackSelector).setLoadControl(loadControl).build();
        //bind player to view
        dynamicVoiceRowBinding.player.setPlayer(adapter.player);

        // Fast-forward and rewind each jump 30000 ms, that is 30 seconds.
        dynamicVoiceRowBinding.player.setFastForwardIncrementMs(30000);

        dynamicVoiceRowBinding.player.setRewindIncrementMs(30000);

        //create bandwidthMeter
        adapter.bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        //create dataSourceFactory
        adapter.dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "KyAndroidApp"), adapter.bandwidthMeter);

        //create media source
        adapter.mediaSource = new ProgressiveMediaSource.Factory(adapter.dataSourceFactory).createMediaSource(uri);

        //prepare player
        adapter.player.prepare(adapter.mediaSource);

        // The source is prepared, so loading starts, but playback waits until the user presses
        // play.
        adapter.player.setPlayWhenReady(false);
    }

    /**
     * Player parts written by setupPlayer; there is one set for the whole adapter, so they
     * describe the voice row set up most recently.
     */
    public DefaultRenderersFactory renderersFactory;
    public ExoPlayer player;
    public ExoTrackSelection.Factory trackSelectionFactory;
    public DefaultTrackSelector trackSelector;
    public DefaultBandwidthMeter bandwidthMeter;
    public DataSource.Factory dataSourceFactory;
    public MediaSource mediaSource;

    //endregion
}
