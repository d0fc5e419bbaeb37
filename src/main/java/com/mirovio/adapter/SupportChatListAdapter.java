/*
 * Binds a list of support-chat messages to rows that each hold an admin-side and a user-side
 * layout, for text and for images, and shows only the one that fits each message.
 * onCreateViewHolder inflates adapter_support_chat, and the holder looks up every view once.
 * onBindViewHolder then reads the message type and sender, fills the matching text or image and
 * its time label, and hides the rest. Image payloads that pass both web URL checks are loaded
 * through Picasso; any other payload is read as a content URI through MediaStore. Tapping either
 * image view opens FullScreenActivity with the payload.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.FullScreenActivity;
import com.mirovio.R;
import com.mirovio.model.SupportGetChat;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SupportChatListAdapter extends RecyclerView.Adapter<SupportChatListAdapter.MyViewHolder> {

    /**
     * Used for fonts, content-resolver reads and launching the full-screen viewer. The inner
     * holder also reads it, so the constructor sets it before any holder can be created.
     */
    private Context mContext;
    /**
     * Messages in display order. The caller's list is kept as given, so position indexes straight
     * into it.
     */
    private List<SupportGetChat.SupportGetChatData> albumList;

    /**
     * Non-static inner class, so its constructor can reach the adapter's mContext to get the
     * shared typeface.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_astrologer_message, tv_user_message, tvAstrologerTimer, tvUserTimer, tvAstrologerImageTimer, tvUserImageTimer, tvUserDownload, tvAstrologerDownload;
        private ImageView img_astrologer_message, img_user_message;
        private RelativeLayout relativeLayoutAstrologerMessage, relativeLayoutUserMessage;
        private CardView cardViewAstrologerImage, cardViewUserImage;

        public MyViewHolder(View view) {
            super(view);

            cardViewAstrologerImage=(CardView)view.findViewById(R.id.cardViewAstrologerImage);
            cardViewUserImage=(CardView)view.findViewById(R.id.cardViewUserImage);

            tvAstrologerImageTimer=(TextView)view.findViewById(R.id.tvAstrologerImageTimer);
            tvUserImageTimer=(TextView)view.findViewById(R.id.tvUserImageTimer);

            tvAstrologerTimer=(TextView)view.findViewById(R.id.tvAstrologerTimer);
            tvUserTimer=(TextView)view.findViewById(R.id.tvUserTimer);
            relativeLayoutAstrologerMessage=(RelativeLayout)view.findViewById(R.id.relativeLayoutAstrologerMessage);
            relativeLayoutUserMessage=(RelativeLayout)view.findViewById(R.id.relativeLayoutUserMessage);

            tvUserDownload=(TextView)view.findViewById(R.id.tvUserDownload);
            tvAstrologerDownload=(TextView)view.findViewById(R.id.tvAstrologerDownload);




            tv_user_message = (TextView) view.findViewById(R.id.tv_user_message);
            img_astrologer_message=(ImageView)view.findViewById(R.id.img_astrologer_message);
            // Both message text views get the shared typeface once, when the holder is built,
            // rather than on every bind.
            tv_user_message.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

            tv_astrologer_message = (TextView) view.findViewById(R.id.tv_astrologer_message);
            tv_astrologer_message.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            img_user_message=(ImageView)view.findViewById(R.id.img_user_message);

        }
    }


    public SupportChatListAdapter(Context mContext, List<SupportGetChat.SupportGetChatData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_support_chat, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final SupportGetChat.SupportGetChatData album = albumList.get(position);

        // The type check ignores case, so "image" and "IMAGE" both take the image path. Any other
        // value, including an empty string, is shown as text, and a null type throws
        // NullPointerException here.
        if (album.getMessageType().equalsIgnoreCase("image")) {
            // Both text bubbles are hidden first because holders are recycled and may still show a
            // previous text row.
            holder.relativeLayoutAstrologerMessage.setVisibility(View.GONE);
            holder.relativeLayoutUserMessage.setVisibility(View.GONE);

            // getSentByAdmin picks the side: admin messages use the astrologer views, and all
            // others use the user views.
            if (album.getSentByAdmin()) {
                if (URLUtil.isValidUrl(album.getMessagePayload()) && Patterns.WEB_URL.matcher(album.getMessagePayload()).matches()) {
                    Picasso.get().load(album.getMessagePayload()).into(holder.img_astrologer_message);

                    holder.cardViewUserImage.setVisibility(View.GONE);
                    holder.cardViewAstrologerImage.setVisibility(View.VISIBLE);

                    // Logs the raw epoch milliseconds under the tag CreateTime.
                    Log.i("CreateTime", "" + album.getCreationtime());
                    // hh:mm a gives a 12-hour time with a marker. For example, a creation time of
                    // 14:05 local time shows as 02:05 PM in an English locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Calendar calendar = Calendar.getInstance();
                    // Creation time is read as epoch milliseconds and shown in the device's
                    // default time zone.
                    calendar.setTimeInMillis(album.getCreationtime());
                    holder.tvAstrologerImageTimer.setText(simpleDateFormat.format(calendar.getTime()));

                } else {
                    // Payload is a local content URI rather than a web URL
                    Bitmap bitmap=null;
                    try {
                        // Decodes the full image synchronously on the calling thread. If the read
                        // throws IOException, the bitmap stays null and setImageBitmap below
                        // clears the view.
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.parse(album.getMessagePayload()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Cancels any Picasso load still pending for this recycled image view, so a
                    // download from an earlier row cannot finish later and replace the local
                    // bitmap.
                    Picasso.get().cancelRequest(holder.img_astrologer_message);
                    holder.img_astrologer_message.setImageBitmap(bitmap);

                    holder.cardViewUserImage.setVisibility(View.GONE);
                    holder.cardViewAstrologerImage.setVisibility(View.VISIBLE);

                    Log.i("CreateTime", "" + album.getCreationtime());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(album.getCreationtime());
                    holder.tvAstrologerImageTimer.setText(simpleDateFormat.format(calendar.getTime()));
                }

            } else {
                // Same remote-or-local split as the admin side, but it fills the user image card
                // and its timer.
                if (URLUtil.isValidUrl(album.getMessagePayload()) && Patterns.WEB_URL.matcher(album.getMessagePayload()).matches()) {
                    Picasso.get().load(album.getMessagePayload()).into(holder.img_user_message);

                    holder.cardViewUserImage.setVisibility(View.VISIBLE);
                    holder.cardViewAstrologerImage.setVisibility(View.GONE);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(album.getCreationtime());
                    holder.tvUserImageTimer.setText(simpleDateFormat.format(calendar.getTime()));

                } else {
                    // Payload is a local content URI rather than a web URL
                    Bitmap bitmap=null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.parse(album.getMessagePayload()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A null bitmap from a failed read leaves the user image view empty.
                    holder.img_user_message.setImageBitmap(bitmap);

                    holder.cardViewUserImage.setVisibility(View.VISIBLE);
                    holder.cardViewAstrologerImage.setVisibility(View.GONE);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(album.getCreationtime());
                    holder.tvUserImageTimer.setText(simpleDateFormat.format(calendar.getTime()));
                }

            }


        } else {
            // Text rows hide both image cards, so a recycled image row does not leave a card
            // showing.
            holder.cardViewUserImage.setVisibility(View.GONE);
            holder.cardViewAstrologerImage.setVisibility(View.GONE);

            if (album.getSentByAdmin()) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationtime());
                holder.tvAstrologerTimer.setText(simpleDateFormat.format(calendar.getTime()));


                // The payload is shown verbatim as the message text.
                holder.tv_astrologer_message.setText(album.getMessagePayload());
                holder.relativeLayoutAstrologerMessage.setVisibility(View.VISIBLE);
                holder.relativeLayoutUserMessage.setVisibility(View.GONE);
            } else {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationtime());
                holder.tv_user_message.setText(album.getMessagePayload());
                holder.tvUserTimer.setText(simpleDateFormat.format(calendar.getTime()));

                holder.relativeLayoutAstrologerMessage.setVisibility(View.GONE);
                holder.relativeLayoutUserMessage.setVisibility(View.VISIBLE);
            }
        }



        // Listeners are set on every bind so each one captures the current row's message. On text
        // rows both image cards are GONE, so these can only be tapped on image rows.
        holder.img_user_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, FullScreenActivity.class);
                // The payload goes to FullScreenActivity under the key Image_url, whether it is a
                // web URL or a content URI.
                intent.putExtra("Image_url",album.getMessagePayload());
                mContext.startActivity(intent);
            }
        });

        holder.img_astrologer_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, FullScreenActivity.class);
                intent.putExtra("Image_url",album.getMessagePayload());
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor. Changes to that list only
        // appear after the adapter is notified.
        return albumList.size();
    }

}
