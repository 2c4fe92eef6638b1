/*
 * Shows a guide entry with its title, its HTML content as plain text and controls for its
 * attachments, then marks the entry as seen. The host must set detail before the view is created.
 * onViewCreated goes through detail.files in order and, for each type, fills a shared media area,
 * a voice row or a link row. Because these areas are shared, a later file of a matching kind
 * replaces the picture and listeners set by an earlier one, except that the first image ends the
 * loop. Taps are passed to the hosting MainActivity.
 */
package app.dynamic.content;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.core.text.HtmlCompat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.GuideDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.BitmapCallback;

import app.base.BindingFragment;
import app.databinding.AudioLinkBinding;
import app.adapter.MessageAdapter;

public class GuideDetailFragment extends BindingFragment {

    /**
     * Set in createViewModel and used at the end of setup to mark the entry as seen.
     */
    public GuideDetailFragViewModel viewModel;

    public AudioLinkBinding binding15;

    /**
     * Entry to display; it must be assigned before the view is created.
     */
    public DynamicDetailModel_Save detail;

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(GuideDetailFragViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_detail_frag;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure, such as a missing detail or a null type, is printed and skips the rest of
        // the setup, including the seen mark. Pending bindings still run after the catch.
        try {

            binding15 = (AudioLinkBinding) binding;
            binding15.titleText.setText(detail.getTitle());

            // The HTML is parsed and then reduced to its text, so markup and styling are lost.
            binding15.contentText.setText(HtmlCompat.fromHtml(detail.getContent(), 63).toString());

            if (detail.files != null && detail.files.size() > 0)
                for (int i = 0; i < detail.files.size(); i++) {
                    // Types are compared ignoring case, and files of any other type are skipped.
                    if (detail.files.get(i).getType().equalsIgnoreCase("image")) {
                        binding15.mediaLayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(detail.files.get(i).getName(), binding15.mediaImage);
                        // The listener needs a final copy of the loop index, and it reads the list
                        // when tapped.
                        final int j = i;
                        binding15.mediaImage.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                ((MainActivity) activity).showImage(detail.files.get(j).getName(), false, false);
                            }
                        });
                        // The first image ends the loop, so files after it are never shown.
                        break;
                    } else if (detail.files.get(i).getType().equalsIgnoreCase("gif")) {
                        binding15.mediaLayout.setVisibility(View.VISIBLE);
                        // A GIF does not end the loop, so a later image, GIF or video can write
                        // into the same view and replace its listener.
                        RequestBuilder<GifDrawable> load = Glide.with(activity).asGif().load(detail.files.get(i).getName());
                        load.into(binding15.mediaImage);

                        final int k = i;
                        binding15.mediaImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) activity).showImage(detail.files.get(k).getName(), false, true);
                            }
                        });
                    } else if (detail.files.get(i).getType().equalsIgnoreCase("video")) {
                        binding15.mediaLayout.setVisibility(View.VISIBLE);
                        binding15.videoPlay.setVisibility(View.VISIBLE);

                        // The thumbnail task gets the remote name and false. The frame is written
                        // into the shared media image only if one comes back, and it arrives
                        // asynchronously.
                        new MessageAdapter.VideoThumbnailTask(detail.files.get(i).getName(), false, new BitmapCallback() {
                            @Override
                            public void onReceive(Bitmap bmp) {
                                if (bmp != null) {
                                    binding15.mediaImage.setImageBitmap(bmp);
                                }
                            }
                        }).execute();
                        final int j = i;
                        binding15.videoPlay.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                ((MainActivity) activity).openDetailFragment(detail.files.get(j).getName());
                            }
                        });
                    } else if (detail.files.get(i).getType().equalsIgnoreCase("voice")) {
                        // The play button and the label both open the same voice file.
                        binding15.voiceLayout.setVisibility(View.VISIBLE);
                        final int k = i;
                        binding15.voicePlay.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                ((MainActivity) activity).openDetailFragment(detail.files.get(k).getName());
                            }
                        });
                        binding15.voiceLabel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                ((MainActivity) activity).openDetailFragment(detail.files.get(k).getName());
                            }
                        });
                    } else if (detail.files.get(i).getType().equalsIgnoreCase("link")) {
                        binding15.linkLayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(detail.files.get(i).getName(), binding15.linkImage);

                        // A tel: value gets the call label; the click handler below parses the
                        // same prefixes.
                        if (detail.files.get(i).getValue().startsWith("tel:")) {
                            binding15.linkButton.setText("تماس");
                        }

                        final int l = i;
                        binding15.linkButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Values are split on colons: cat:12:sedan needs three parts,
                                // while map:42 and tel:123 need two. A prefixed value with a
                                // different part count does nothing, and any other value is opened
                                // as a URI with a view intent.
                                if (detail.files.get(l).getValue().startsWith("cat:")) {
                                    String[] split = detail.files.get(l).getValue().split(":");
                                    if (split.length == 3) {
                                        ((MainActivity) activity).openVehicleFragment(split[1], true, split[2], false);
                                    }
                                } else if (detail.files.get(l).getValue().startsWith("map:")) {
                                    String[] split = detail.files.get(l).getValue().split(":");
                                    if (split.length == 2) {
                                        ((MainActivity) binding15.getRoot().getContext()).loadVendor(split[1]);
                                    }
                                } else if (detail.files.get(l).getValue().startsWith("tel:")) {
                                    String[] split = detail.files.get(l).getValue().split(":");
                                    if (split.length == 2) {
                                        ((MainActivity) binding15.getRoot().getContext()).dialPhone(split[1]);
                                    }
                                } else {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(detail.files.get(l).getValue()));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            // Reached only if every step above succeeded.
            viewModel.addSeen(detail.getId());
        } catch (Exception se) {
            se.printStackTrace();
        }

        binding15.executePendingBindings();
    }
}
