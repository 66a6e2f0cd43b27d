/*
 * Binds Message items to item_message rows and lets ListAdapter apply list updates through the
 * diff callback. Each holder finds its two text views once and listens for clicks on the whole
 * row.
 */
package app.messages.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceDiffCallback;

import com.example.cityguard.R;
import com.example.cityguard.messages.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lists messages using DeviceDiffCallback in message mode (kind 1). Each row shows the body and the
 * date; a click is forwarded to the handler.
 */
public final class MessageAdapter extends ListAdapter<Message, MessageAdapter.MessageViewHolder> {
    public final MessageClickHandler handler;

    /**
     * An inner class, so each holder can reach the adapter's handler and getItem.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView txtBody;
        public final TextView txtDate;

        public MessageViewHolder(View itemView) {
            super(itemView);
            txtBody = itemView.findViewById(R.id.txtBody);
            txtDate = itemView.findViewById(R.id.txtDate);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so the handler gets the item now at that row
            // even if the list changed after binding.
            handler.onMessageClicked(getItem(getAdapterPosition()));
        }
    }

    @SuppressWarnings("unchecked")
    public MessageAdapter(MessageClickHandler handler) {
        super(new DeviceDiffCallback(1));
        this.handler = handler;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = getItem(position);
        holder.txtBody.setText(message.getBody());
        // The date is epoch milliseconds, formatted in the device's time zone as year/month/day
        // with a 24-hour hour:minute. Locale.US keeps the digits Western whatever the device
        // locale.
        holder.txtDate.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(message.getDate())));
    }
}
