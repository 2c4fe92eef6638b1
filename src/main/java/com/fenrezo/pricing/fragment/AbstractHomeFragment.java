/*
 * Builds the home screen shared by concrete home fragments. It inflates the layout, binds views
 * through AbstractHomeFragment_ViewBinding, and on creation may show a one-time invite-code dialog
 * and a weekly store-rating prompt. Each v() call starts a background VideoAdLoader whose listener
 * updates the video button on the UI thread, and x() drops that loader. Invite codes are
 * normalized and length-checked here, then verified through ApiClient; a match stores the code on
 * the wallet, while rejections and network errors reopen the dialog, and invalidCodeCount caps
 * server rejections. Menu clicks open the pricing or registration fragments through MainActivity.
 */
package com.fenrezo.pricing.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.MainActivity;
import com.fenrezo.pricing.ads.AdManager;
import com.fenrezo.pricing.api.ApiClient;
import com.fenrezo.pricing.dialog.InputDialog;
import com.fenrezo.pricing.dialog.InputDialogListener;
import com.fenrezo.pricing.dialog.RetryDialog;
import com.fenrezo.pricing.manager.WalletManager;
import com.fenrezo.pricing.model.Wallet;
import com.fenrezo.pricing.rating.BazaarRating;
import com.fenrezo.pricing.rating.CanDoRating;
import com.fenrezo.pricing.rating.MyketRating;
import com.fenrezo.pricing.sync.CoinSyncer;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.Preferences;
import com.fenrezo.pricing.util.RetryCallback;
import com.fenrezo.pricing.util.VideoAdLoader;
import com.fenrezo.pricing.util.time.Clock;
import com.velvelio.ui.toast.ToastHelper;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AbstractHomeFragment extends BaseFragment
{
	@BindView(R.id.updateTV)  View updateTV;
	@BindView(R.id.videoBut)   Button videoBut;
	@BindView(R.id.wait)  View wait;

	public static boolean videoEnabled;

	public VideoAdLoader videoLoader;

	long startTime;

	public AbstractHomeFragment(String titleString)
	{
		super(titleString);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// rootView must be inflated before binding, because ButterKnife.bind looks up every
		// annotated ID inside it.
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.bind(this, rootView);

		startTime = Clock.now();

		promptInviteCode();

		initRatingPrompt();

		return rootView;
	}

	@Override
	public void v()
	{
		// Sets the title and starts a new video loader before delegating to the base v(). Each
		// call replaces videoLoader, and the click handler and callbacks read that field, so they
		// always act on the newest loader.
		setTitle(getTitleRes(), true);

		setupVideoAd();

		super.v();
	}

	@Override
	protected int getTitleRes()
	{
		return R.string.app_name;
	}

	private void setupVideoAd()
	{
		// The listener and click handler are attached before executeOnExecutor at the end, so a
		// load that finishes quickly still reaches them.
		videoLoader = new VideoAdLoader(m());

		videoLoader.setListener(new VideoAdLoader.Listener()
		{
			@Override
			public void onUnavailable()
			{
				// Callbacks may arrive off the main thread, so UI changes are posted with
				// runOnUiThread, and nothing is posted when m() gives null. The catch swallows
				// failures such as a NullPointerException after the binding has cleared videoBut
				// and wait.
				final FragmentActivity activity = m();
				if (activity != null)
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								videoBut.setText(a(R.string.video_not_available));
								videoBut.setEnabled(false);
								wait.setVisibility(View.GONE);
							}
							catch (Exception ignored)
							{
							}
						}
					});
			}

			@Override
			public void onAvailable()
			{
				final FragmentActivity activity = m();
				if (activity != null)
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								videoBut.setText(a(R.string.see_video));
								videoBut.setEnabled(true);

								// Show the video right away if the user is already waiting for it
								if (wait.getVisibility() == View.VISIBLE && videoLoader.isReady())
								{
									wait.setVisibility(View.GONE);
									videoLoader.show();
								}
							}
							catch (Exception ignored)
							{
							}
						}
					});
			}
		});

		videoBut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tap while the loader is still loading only shows the wait indicator;
				// onAvailable later plays the video if that indicator is still visible. A tap when
				// the loader is neither loading nor ready does nothing.
				if (videoLoader.isLoading())
					wait.setVisibility(View.VISIBLE);
				else if (videoLoader.isReady())
					videoLoader.show();
			}
		});

		// Runs on the shared thread pool instead of AsyncTask's default serial executor, so the
		// load does not queue behind other tasks.
		videoLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void x()
	{
		super.x();
		// Cleared after the base x(), so the next v() builds a new loader.
		videoLoader = null;
	}

	private void promptInviteCode()
	{
		// A stored prompt version of 0 triggers the dialog. The app's version code is saved right
		// after the dialog is shown, whatever the user then does, so later views skip it unless
		// that code is itself 0.
		if (Preferences.getInstance().getInvitePromptVersion() == 0)
		{
			showInviteCodeDialog("");
			Preferences.getInstance().setInvitePromptVersion(AppUtils.getVersionCode(k()));
		}
	}

	/**
	 * Counts server rejections for this fragment instance. Once it reaches 5, further rejected
	 * codes neither show a toast nor reopen the dialog.
	 */
	private int invalidCodeCount = 0;

	private void showInviteCodeDialog(final String prev)
	{
		// prev pre-fills the dialog, so a rejected or retried code can be edited instead of
		// retyped.
		final InputDialog inviteDialog = new InputDialog(k(), a(R.string.do_you_have_invite_code), prev, new InputDialogListener()
		{
			@Override
			public void onSubmit(String inviteCode)
			{
				// Replace Persian digits with Latin ones
				final String referringInviteCode = inviteCode.toUpperCase(Locale.US)
				                                             .replace(a(R.string.fa_0), "0")
				                                             .replace(a(R.string.fa_1), "1")
				                                             .replace(a(R.string.fa_2), "2")
				                                             .replace(a(R.string.fa_3), "3")
				                                             .replace(a(R.string.fa_4), "4")
				                                             .replace(a(R.string.fa_5), "5")
				                                             .replace(a(R.string.fa_6), "6")
				                                             .replace(a(R.string.fa_7), "7")
				                                             .replace(a(R.string.fa_8), "8")
				                                             .replace(a(R.string.fa_9), "9");

				// Accepts 1 to 10 characters after normalization. For example, "ab12" becomes
				// "AB12" (length 4) and goes to the server. An empty or 11-character entry is
				// rejected here and reopens the dialog with prev rather than the typed text,
				// without touching invalidCodeCount.
				if (referringInviteCode.length() > 0 && referringInviteCode.length() <= 10)
				{
					ApiClient.checkInviteCode(k().getPackageName(), AppUtils.getDeviceModel(), AppUtils.getDeviceId(k()), referringInviteCode, new Callback<Boolean>()
					{
						@Override
						public void success(Boolean result, Response response)
						{
							handleResult(result, response);
						}

						public void handleResult(Boolean result, Response response)
						{
							if (result)
							{
								// The wallet is read, changed and handed back through setWallet,
								// so the referrer code is stored on the managed wallet.
								Wallet walletBalance = WalletManager.getInstance().getWallet();

								walletBalance.setReferrerCode(referringInviteCode);

								WalletManager.getInstance().setWallet(walletBalance);

								// Ensuring that context is still available
								if (r())
									ToastHelper.showSuccess(a(R.string.correct_code_50off_to_first_purchase));
							}
							else if (invalidCodeCount < 5)
							{
								// The counter starts at 0, so rejections 1 through 5 reopen the
								// dialog and the sixth fails the < 5 check.
								invalidCodeCount++;

								// Ensuring that context is still available and it's not possible
								// to bombard prompt window
								if (r())
								{
									ToastHelper.showError(a(R.string.invalid_invite_code));
									showInviteCodeDialog(referringInviteCode);
								}
							}
						}

						// A network failure offers a RetryDialog. Retrying reopens the input
						// dialog with the normalized code instead of resending the request, and it
						// does not count toward invalidCodeCount.
						@Override
						public void failure(RetrofitError error)
						{
							// Ensuring that context is still available
							if (r())
								new RetryDialog(k(), a(R.string.network_error), new RetryCallback(k())
								{
									@Override
									public void onRetry()
									{
										showInviteCodeDialog(referringInviteCode);
									}
								}).show();
						}
					});
				}
				else
				{
					ToastHelper.showError(a(R.string.invalid_invite_code));
					showInviteCodeDialog(prev);
				}
			}

			// Cancelling does nothing further.
			@Override
			public void onCancel()
			{
			}
		});

		inviteDialog.show();
	}

	private void initRatingPrompt()
	{
		promptStoreRating();
	}

	@OnClick(R.id.secondHandPricing)
	void secondHandPricingClicked()
	{
		// Navigation runs only when r() returns true. m() is cast to MainActivity, so the host
		// activity must be of that type.
		if (r())
			((MainActivity) m()).showFragment(new SecondHandPricingFragment(), true);
	}

	@OnClick(R.id.newCars)
	void newCarPricing()
	{
		if (r())
			((MainActivity) m()).showFragment(new NewCarsFragment(), true);
	}

	@OnClick(R.id.registerExpert)
	void registerExpert()
	{
		if (r())
			((MainActivity) m()).showFragment(new OldRegisterExpertFragment(), true);
	}

	public void promptStoreRating()
	{
		// At most once a week
		if (Preferences.getInstance().getLastRatingPromptTime() < System.currentTimeMillis() - 604800000L)
		{
			// The interval check and the connectivity check must both pass. The rating prompt
			// depends on AppUtils.store, and a store not listed shows none, but the coin sync and
			// ad reload below still run.
			if (AppUtils.isOnline(k()))
			{
				switch (AppUtils.store)
				{
					case Myket:
						new MyketRating(k()).show();
						break;
					case CanDo:
						new CanDoRating().show(k());
						break;
					case Bazaar:
						new BazaarRating(k()).show();
						break;
					default:
						break;
				}

				CoinSyncer.sync(k());
				AdManager.getInstance().reload();
			}
		}
	}
}
