package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

/**
 * Binding for activity_main_features, the home tiles: four large tool cards, five quick entries,
 * ten tool items, the member, service and more buttons, and the screen recording row (start, and the
 * stop row with its elapsed time and recording indicator, shown while recording).
 */
public final class ActivityMainFeaturesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cardGifEditor;

  @NonNull
  public final CardView cardPhotosToGif;

  @NonNull
  public final CardView cardVideoEditor;

  @NonNull
  public final CardView cardVideoToGif;

  @NonNull
  public final CardView itemCompress;

  @NonNull
  public final CardView itemConvert;

  @NonNull
  public final CardView itemCrop;

  @NonNull
  public final CardView itemCut;

  @NonNull
  public final CardView itemDraw;

  @NonNull
  public final CardView itemFilter;

  @NonNull
  public final CardView itemFrames;

  @NonNull
  public final CardView itemReverse;

  @NonNull
  public final CardView itemSpeed;

  @NonNull
  public final CardView itemText;

  @NonNull
  public final CardView ivMore;

  @NonNull
  public final CardView ivService;

  @NonNull
  public final CardView ivVip;

  @NonNull
  public final CardView quickAudio;

  @NonNull
  public final CardView quickGif;

  @NonNull
  public final CardView quickLive;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layStartRecord;

  @NonNull
  public final LinearLayout layStopRecord;

  @NonNull
  public final SpinKitView ivRecordCursor;

  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final CardView quickPhoto;

  @NonNull
  public final CardView quickVideo;

  public ActivityMainFeaturesBinding(@NonNull View rootView, @NonNull CardView cardGifEditor,
      @NonNull CardView cardPhotosToGif, @NonNull CardView cardVideoEditor,
      @NonNull CardView cardVideoToGif, @NonNull CardView itemCompress,
      @NonNull CardView itemConvert, @NonNull CardView itemCrop, @NonNull CardView itemCut,
      @NonNull CardView itemDraw, @NonNull CardView itemFilter, @NonNull CardView itemFrames,
      @NonNull CardView itemReverse, @NonNull CardView itemSpeed, @NonNull CardView itemText,
      @NonNull CardView ivMore, @NonNull CardView ivService, @NonNull CardView ivVip,
      @NonNull CardView quickAudio, @NonNull CardView quickGif, @NonNull CardView quickLive,
      @NonNull LinearLayout layRecord, @NonNull LinearLayout layStartRecord,
      @NonNull LinearLayout layStopRecord, @NonNull SpinKitView ivRecordCursor,
      @NonNull TextView recordTimeText, @NonNull CardView quickPhoto,
      @NonNull CardView quickVideo) {
    this.rootView = rootView;
    this.cardGifEditor = cardGifEditor;
    this.cardPhotosToGif = cardPhotosToGif;
    this.cardVideoEditor = cardVideoEditor;
    this.cardVideoToGif = cardVideoToGif;
    this.itemCompress = itemCompress;
    this.itemConvert = itemConvert;
    this.itemCrop = itemCrop;
    this.itemCut = itemCut;
    this.itemDraw = itemDraw;
    this.itemFilter = itemFilter;
    this.itemFrames = itemFrames;
    this.itemReverse = itemReverse;
    this.itemSpeed = itemSpeed;
    this.itemText = itemText;
    this.ivMore = ivMore;
    this.ivService = ivService;
    this.ivVip = ivVip;
    this.quickAudio = quickAudio;
    this.quickGif = quickGif;
    this.quickLive = quickLive;
    this.layRecord = layRecord;
    this.layStartRecord = layStartRecord;
    this.layStopRecord = layStopRecord;
    this.ivRecordCursor = ivRecordCursor;
    this.recordTimeText = recordTimeText;
    this.quickPhoto = quickPhoto;
    this.quickVideo = quickVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.cardView1;
      CardView cardGifEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardGifEditor == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardPhotosToGif = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotosToGif == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoEditor == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardVideoToGif = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoToGif == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView itemCompress = ViewBindings.findChildViewById(rootView, id);
      if (itemCompress == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView itemConvert = ViewBindings.findChildViewById(rootView, id);
      if (itemConvert == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView itemCrop = ViewBindings.findChildViewById(rootView, id);
      if (itemCrop == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView itemCut = ViewBindings.findChildViewById(rootView, id);
      if (itemCut == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView itemDraw = ViewBindings.findChildViewById(rootView, id);
      if (itemDraw == null) {
        break missingId;
      }

      id = R.id.cardView10;
      CardView itemFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.cardView11;
      CardView itemFrames = ViewBindings.findChildViewById(rootView, id);
      if (itemFrames == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView itemReverse = ViewBindings.findChildViewById(rootView, id);
      if (itemReverse == null) {
        break missingId;
      }

      id = R.id.cardView13;
      CardView itemSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeed == null) {
        break missingId;
      }

      id = R.id.cardView14;
      CardView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.cardView15;
      CardView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.cardView16;
      CardView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.cardView18;
      CardView quickAudio = ViewBindings.findChildViewById(rootView, id);
      if (quickAudio == null) {
        break missingId;
      }

      id = R.id.cardView19;
      CardView quickGif = ViewBindings.findChildViewById(rootView, id);
      if (quickGif == null) {
        break missingId;
      }

      id = R.id.cardView20;
      CardView quickLive = ViewBindings.findChildViewById(rootView, id);
      if (quickLive == null) {
        break missingId;
      }

      id = R.id.linearLayout1_246;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.linearLayout2_2a1;
      LinearLayout layStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (layStartRecord == null) {
        break missingId;
      }

      id = R.id.linearLayout3_2af;
      LinearLayout layStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (layStopRecord == null) {
        break missingId;
      }

      id = R.id.spinKitView;
      SpinKitView ivRecordCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordCursor == null) {
        break missingId;
      }

      id = R.id.textView_4b4;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      id = R.id.cardView21;
      CardView quickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (quickPhoto == null) {
        break missingId;
      }

      id = R.id.cardView22;
      CardView quickVideo = ViewBindings.findChildViewById(rootView, id);
      if (quickVideo == null) {
        break missingId;
      }

      return new ActivityMainFeaturesBinding(rootView, cardGifEditor, cardPhotosToGif,
          cardVideoEditor, cardVideoToGif, itemCompress, itemConvert, itemCrop, itemCut, itemDraw,
          itemFilter, itemFrames, itemReverse, itemSpeed, itemText, ivMore, ivService, ivVip,
          quickAudio, quickGif, quickLive, layRecord, layStartRecord, layStopRecord, ivRecordCursor,
          recordTimeText, quickPhoto, quickVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
