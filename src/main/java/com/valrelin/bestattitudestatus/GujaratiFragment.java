/*
 * Lists the Gujarati statuses and opens a tapped entry full screen, sometimes behind an
 * interstitial ad. onCreateView loads the string array into Glob.gujaratidata, binds it to a
 * RecyclerView and records each single tap's index in Glob.statuspostion. The tap then either
 * shows a loaded interstitial, whose close callback opens the full view, or opens the full view at
 * once. PassIntent sets Glob.lagpostion to 5, so FullViewActivity reads gujaratidata.
 */
package com.valrelin.bestattitudestatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

public class GujaratiFragment extends Fragment
{

    RecyclerView recyclerView;
    ArrayList<String> stringList;
    private InterstitialAd mInterstitialAd;

    public GujaratiFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View layout = inflater.inflate(R.layout.gujarati_fragment, container, false);

        // A new ad object is created each time the view is built, so ad state does not outlive the
        // view.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
        // Opening the full view waits until the ad is dismissed; a shown ad is spent, so the
        // next one is requested then.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                LoadInterstitial();
                PassIntent();

            }
        });
        LoadInterstitial();

        recyclerView = layout.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        Glob.gujaratidata=null;
        // The array is stored in Glob, not only in the adapter, because FullViewActivity reads
        // these same entries by index from Glob.gujaratidata.
        Glob.gujaratidata=getResources().getStringArray(R.array.Gujarati);
        stringList = new ArrayList<String>(Arrays.asList(Glob.gujaratidata));
        DataAdapter adapter = new DataAdapter(stringList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // onSingleTapUp returns true, so onTouchEvent reports only completed taps; scrolls and
            // long presses open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The tapped adapter index becomes both the starting page and the counter
                    // value in FullViewActivity.
                    Glob.statuspostion = recyclerView.getChildAdapterPosition(child);
                    showInterstitial();
                }

                // The listener never intercepts, so the list keeps scrolling and handling its own
                // touches.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        return layout;

    }

    private void LoadInterstitial() {

        // Skips a new request while one is loading or an ad is already waiting, so the calls from
        // onCreateView and onAdClosed do not stack requests.
        if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    private void showInterstitial() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }

        else {
            // With no ad ready, the full view opens immediately, so a tap is never lost to an ad
            // that has not loaded.
            PassIntent();
        }

    }

    private void PassIntent() {

        Intent in = new Intent(getActivity(), FullViewActivity.class);
        in.putExtra("position", Glob.statuspostion);
        // This must be set before the activity starts, because its onCreate and adapter pick the
        // array from this value.
        Glob.lagpostion = 5;

        startActivity(in);

    }

}
