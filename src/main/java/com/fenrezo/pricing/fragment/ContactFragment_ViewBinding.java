/*
 * Connects ContactFragment's fields and click handlers to the views of an inflated layout and
 * later disconnects them. The constructor finds each required view by id, assigns the three
 * TextView fields and attaches debouncing click listeners that call sendSms, site and
 * onEmailClicked. unbind reverses this and can run only once for each binding.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;

public class ContactFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses that to detect a second call.
     */
    private ContactFragment target;

    private View siteView;

    private View emailContactView;

    private View smsContactView;

    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        View view;
        target.appVersionTV = Utils.findRequiredViewAsType(source, R.id.appVersionTV, "field 'appVersionTV'", TextView.class);
        target.releaseDateTV = Utils.findRequiredViewAsType(source, R.id.releaseDateTV, "field 'releaseDateTV'", TextView.class);
        // The SMS view serves as both a field and a click target, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.smsContactTV, "field 'smsContactTV' and method 'sendSms'");
        target.smsContactTV = Utils.castView(view, R.id.smsContactTV, "field 'smsContactTV'", TextView.class);
        smsContactView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one burst of
        // clicks starts a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.site, "method 'site'");
        siteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.site();
            }
        });
        view = Utils.findRequiredView(source, R.id.emailContactTV, "method 'onEmailClicked'");
        emailContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        if (target == null) {
            // A second unbind throws rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appVersionTV = null;
        target.releaseDateTV = null;
        target.smsContactTV = null;

        // Listeners are removed and the view references dropped, so these views no longer hold the
        // fragment through the anonymous listeners.
        smsContactView.setOnClickListener(null);
        smsContactView = null;
        siteView.setOnClickListener(null);
        siteView = null;
        emailContactView.setOnClickListener(null);
        emailContactView = null;
    }
}
