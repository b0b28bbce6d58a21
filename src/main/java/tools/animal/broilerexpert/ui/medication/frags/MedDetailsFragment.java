/*
 * Builds the medication details view from extras of the host activity's intent rather than from
 * fragment arguments. It therefore works only inside an activity launched with those extras. The
 * body is parsed from HTML into styled text, and the cover is loaded with Glide over a
 * placeholder.
 */
package tools.animal.broilerexpert.ui.medication.frags;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import tools.animal.broilerexpert.R;

/**
 * Details tab of MedicationActivity: the name, type, cover and body of the medication that the
 * activity's intent carries under "medName", "type", "cover" and "html".
 */
public class MedDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_med_details, container, false);
        // The fragment is attached during onCreateView, so requireActivity does not throw here.
        Intent intent = requireActivity().getIntent();

        ImageView coverIV = view.findViewById(R.id.coverIV);
        TextView nameTV = view.findViewById(R.id.nameTV);
        TextView typeTV = view.findViewById(R.id.typeTV);
        TextView htmlTV = view.findViewById(R.id.htmlTV);

        nameTV.setText(intent.getStringExtra("medName"));
        typeTV.setText(intent.getStringExtra("type"));
        // Rendered as GeneralPurposeArticleActivity renders its body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from API 24 (N), so
            // older devices take the one-argument form.
            htmlTV.setText(Html.fromHtml(intent.getStringExtra("html"), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTV.setText(Html.fromHtml(intent.getStringExtra("html")));
        }

        // The medicine drawable shows while the cover loads, and the error drawable shows if the
        // load fails.
        Glide.with(requireContext())
                .load(intent.getStringExtra("cover"))
                .placeholder(R.drawable.medicine)
                .error(R.drawable.error)
                .into(coverIV);
        return view;
    }
}
