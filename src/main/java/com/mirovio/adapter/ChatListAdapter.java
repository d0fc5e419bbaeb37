/*
 * Binds the messages of one chat to rows that each contain both a user slot and a consultant slot,
 * and shows only the slot that matches the message's sender. A message of type "image" is loaded
 * from a web URL through Picasso, or otherwise read as a content URI through MediaStore. Any other
 * type is shown as text with a 12-hour time stamp. Tapping an image opens it full screen, and
 * download buttons save web images to a folder named "Astrokafe".
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.artjimlop.altex.AltexImageDownloader;
import com.mirovio.FullScreenActivity;
import com.mirovio.R;
import com.mirovio.model.ChatHistroy;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {

    /**
     * The list is held by reference and never changed here; callers that change it must notify the
     * adapter themselves.
     */
    private List<ChatHistroy.ChatHistroyData> albumList;
    private Context mContext;

    public ChatListAdapter(Context mContext, List<ChatHistroy.ChatHistroyData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_chat, parent, false);

        return new MyViewHolder(itemView);


    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final ChatHistroy.ChatHistroyData album = albumList.get(position);

        // The type is compared ignoring case, and anything other than "image" is shown as text. A
        // null type would throw here.
        if (album.getType().equalsIgnoreCase("image")) {
            holder.tv_astrologer_message.setVisibility(View.GONE);
            holder.tv_user_message.setVisibility(View.GONE);
            if (album.getConsultant()) {
                // A message counts as a web image only when both URLUtil and the WEB_URL pattern
                // accept it; anything else is treated as a local content URI.
                if (URLUtil.isValidUrl(album.getMessage()) && Patterns.WEB_URL.matcher(album.getMessage()).matches()) {
                    Picasso.get()
                            .load(album.getMessage())
                            .into(holder.img_astrologer_message);
                    // The download button's colour shows whether it can act: primary for web
                    // images, dark gray for local ones, whose download taps do nothing because the
                    // handlers below require a web URL.
                    holder.tvAstrologerDownload.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.img_user_message.setVisibility(View.GONE);
                    holder.tvUserDownload.setVisibility(View.GONE);
                    holder.img_astrologer_message.setVisibility(View.VISIBLE);
                    holder.tvAstrologerDownload.setVisibility(View.VISIBLE);
                } else {
                    holder.tvAstrologerDownload.setBackgroundColor(mContext.getResources().getColor(R.color.dark_gray));
                    Bitmap bitmap = null;
                    try {
                        // This decodes the local image synchronously during binding. On
                        // IOException the bitmap stays null, which clears the ImageView.
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(),
                                Uri.parse(album.getMessage()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    holder.img_astrologer_message.setImageBitmap(bitmap);
                    holder.img_user_message.setVisibility(View.GONE);
                    holder.tvUserDownload.setVisibility(View.GONE);
                    holder.tvAstrologerDownload.setVisibility(View.VISIBLE);
                    holder.img_astrologer_message.setVisibility(View.VISIBLE);
                }
            } else {
                if (URLUtil.isValidUrl(album.getMessage()) && Patterns.WEB_URL.matcher(album.getMessage()).matches()) {
                    Picasso.get()
                            .load(album.getMessage())
                            .into(holder.img_user_message);
                    holder.tvUserDownload.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.img_astrologer_message.setVisibility(View.GONE);
                    holder.tvUserDownload.setVisibility(View.VISIBLE);
                    holder.tvAstrologerDownload.setVisibility(View.GONE);
                    holder.img_user_message.setVisibility(View.VISIBLE);
                } else {
                    holder.tvUserDownload.setBackgroundColor(mContext.getResources().getColor(R.color.dark_gray));
                    // The Picasso load is cancelled so that a pending web load from this recycled
                    // row cannot overwrite the local bitmap set below.
                    Picasso.get().cancelRequest(holder.img_user_message);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(),
                                Uri.parse(album.getMessage()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    holder.img_user_message.setImageBitmap(bitmap);
                    holder.tvAstrologerDownload.setVisibility(View.GONE);
                    // A user's local image gets no download button, while a consultant's local
                    // image keeps one visible.
                    holder.tvUserDownload.setVisibility(View.GONE);
                    holder.img_astrologer_message.setVisibility(View.GONE);
                    holder.img_user_message.setVisibility(View.VISIBLE);
                }
            }

        } else {
            holder.tvUserDownload.setVisibility(View.GONE);
            holder.tvAstrologerDownload.setVisibility(View.GONE);
            holder.img_astrologer_message.setVisibility(View.GONE);
            holder.img_user_message.setVisibility(View.GONE);
            holder.tv_astrologer_message.setVisibility(View.VISIBLE);
            holder.tv_user_message.setVisibility(View.VISIBLE);
            if (album.getConsultant()) {
                // The creation time is read as epoch milliseconds and shown as hours and minutes
                // with AM/PM, for example "09:05 PM", in the device's default time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationtime());
                holder.tv_astrologer_message.setText(album.getMessage());
                holder.relativeLayoutUserMessage.setVisibility(View.GONE);
                holder.relativeLayoutAstrologerMessage.setVisibility(View.VISIBLE);
                holder.tvAstrologerTimer.setText(formatter.format(calendar.getTime()));


            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationtime());
                holder.tv_user_message.setText(album.getMessage());
                holder.relativeLayoutUserMessage.setVisibility(View.VISIBLE);
                holder.tvUserTimer.setText(formatter.format(calendar.getTime()));
                holder.relativeLayoutAstrologerMessage.setVisibility(View.GONE);


            }
        }


        // The listeners are set again on every bind so they capture this position's message.
        // FullScreenActivity receives the message text, which is a URL or URI, as "Image_url".
        holder.img_user_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FullScreenActivity.class);
                intent.putExtra("Image_url", album.getMessage());
                mContext.startActivity(intent);
            }
        });
        holder.img_astrologer_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FullScreenActivity.class);
                intent.putExtra("Image_url", album.getMessage());
                mContext.startActivity(intent);
            }
        });
        holder.tvUserDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both download buttons check the URL again, so a tap on a local-image row does
                // nothing, with no toast.
                if (URLUtil.isValidUrl(album.getMessage()) && Patterns.WEB_URL.matcher(album.getMessage()).matches()) {
                    Toast.makeText(mContext, "Downloading...", Toast.LENGTH_SHORT).show();
                    // The image is saved under the folder name "Astrokafe"; the "Downloading..."
                    // toast appears before the write starts.
                    AltexImageDownloader.writeToDisk(mContext, album.getMessage(), "Astrokafe");
                }
            }
        });
        holder.tvAstrologerDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (URLUtil.isValidUrl(album.getMessage()) && Patterns.WEB_URL.matcher(album.getMessage()).matches()) {
                    Toast.makeText(mContext, "Downloading...", Toast.LENGTH_SHORT).show();
                    AltexImageDownloader.writeToDisk(mContext, album.getMessage(), "Astrokafe");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * Only the two message text views get a font here. The two date-time fields are declared but
     * never looked up, so they stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user_message,tv_astrologer_message,tvAstrologerTimer,tvUserTimer,tvAstrologerDateTime,tvUserDateTime;
        public TextView tvUserDownload,tvAstrologerDownload;

        private ImageView img_user_message,img_astrologer_message;
        private RelativeLayout relativeLayoutUserMessage,relativeLayoutAstrologerMessage;

        public MyViewHolder(View view) {
            super(view);
            tvAstrologerTimer = (TextView) view.findViewById(R.id.tvAstrologerTimer);
            tvUserTimer = (TextView) view.findViewById(R.id.tvUserTimer);
            relativeLayoutAstrologerMessage = (RelativeLayout) view.findViewById(R.id.relativeLayoutAstrologerMessage);
            relativeLayoutUserMessage = (RelativeLayout) view.findViewById(R.id.relativeLayoutUserMessage);
            tvUserDownload= (TextView) view.findViewById(R.id.tvUserDownload);
            tvAstrologerDownload= (TextView) view.findViewById(R.id.tvAstrologerDownload);
            tv_user_message = (TextView) view.findViewById(R.id.tv_user_message);
            img_astrologer_message = (ImageView) view.findViewById(R.id.img_astrologer_message);
            tv_user_message.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tv_astrologer_message = (TextView) view.findViewById(R.id.tv_astrologer_message);
            tv_astrologer_message.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            img_user_message = (ImageView) view.findViewById(R.id.img_user_message);


        }


    }



}
