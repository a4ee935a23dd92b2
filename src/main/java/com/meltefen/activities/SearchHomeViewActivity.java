/*
 * Shows a fixed list of menu titles read from string resources, narrows it as the user types, and
 * returns the chosen entry to the calling activity. Each keystroke passes the lowercased query to
 * SearchListAdapter's filter. A tap maps the tapped title to a link string, either a fixed keyword
 * such as "pay" or the title itself. The link is sent back as the result Intent's data with
 * RESULT_OK, and the activity finishes. Leaving through back, close or done instead goes through
 * onBackPressed, which also starts MainActivity.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.adapters.SearchListAdapter;
import com.meltefen.application.Application;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeViewActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_search;
    ListView searchListView;
    /**
     * Holds the titles in display order; the click handler reads this list by the tapped position.
     */
    ArrayList<String> searchArray;
    SearchListAdapter adapter;
    TextView tv_no_record, tv_done;
    ImageView iv_close;
    List<Favorite> favorites;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_searchlist);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_no_record = (TextView) findViewById(R.id.tv_no_record);
        searchListView = (ListView) findViewById(R.id.searchListView);
        searchListView.setVisibility(View.VISIBLE);
        setActionBar();
        // The order of the adds sets the order in which the entries appear in the list.
        searchArray = new ArrayList<>();
        searchArray.add(getString(R.string.EDIT_PROFILE));
        searchArray.add(getString(R.string.contact_us));
        searchArray.add(getString(R.string.action_settings));
        searchArray.add(getString(R.string.GUESTMENU1_HEAD));
        searchArray.add(getString(R.string.MAINMENU2));
        searchArray.add(getString(R.string.MAINMENU8));
        searchArray.add(getString(R.string.GUESTMENU8));
        searchArray.add(getString(R.string.MAINMENU20));
        searchArray.add(getString(R.string.SERVICE_TYPE));
        searchArray.add(getString(R.string.OTHER_SERVICES_FOLLOWUP));
        searchArray.add(getString(R.string.MAINMENU12));
        searchArray.add(getString(R.string.MAINMENU14));
        searchArray.add(getString(R.string.MAINMENU13));
        searchArray.add(getString(R.string.MAINMENU14));
        searchArray.add(getString(R.string.MAINMENU15));
        searchArray.add(getString(R.string.MAINMENU16));
        searchArray.add(getString(R.string.MAINMENU19));
        searchArray.add(getString(R.string.MAINMENU21));
        searchArray.add(getString(R.string.MAINMENU22));
        searchArray.add(getString(R.string.MAINMENU23));
        searchArray.add(getString(R.string.MAINMENU24));
        searchArray.add(getString(R.string.MAINMENU25));
        searchArray.add(getString(R.string.MAINMENU27));
        searchArray.add(getString(R.string.MAINMENU28));
        searchArray.add(getString(R.string.MAINMENU29));
        searchArray.add(getString(R.string.MAINMENU30));
        searchArray.add(getString(R.string.MAINMENU31));
        searchArray.add(getString(R.string.MAINMENU32));
        searchArray.add(getString(R.string.MAINMENU33));
        searchArray.add(getString(R.string.MAINMENU34));
        searchArray.add(getString(R.string.MAINMENU35));
        searchArray.add(getString(R.string.MAINMENU37));

        // The adapter is built over searchArray, so the titles it shows and filters are the ones
        // added above.
        adapter = new SearchListAdapter(this, R.layout.searchlistitem_layout, searchArray);
        searchListView.setAdapter(adapter);
        searchListView.setTextFilterEnabled(true);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // An empty query is passed to the filter as well, so deleting all the text
                // brings back the full list. The query is lowercased before it reaches the
                // adapter's filter.
                adapter.getFilter().filter(s.toString().toLowerCase());
                // Asks the list to redraw after the filter request has been made.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchListView.setTextFilterEnabled(true);

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent returnIntent = new Intent();
                // The title found at the tapped position decides which link is returned.
                String text = searchArray.get(pos);
                // Link returned to the caller for the selected entry; empty when nothing matches
                String link = "";
                // Branches are tested in order and the first match wins. This first test uses
                // contains instead of equals, so any title containing either of these two strings
                // maps to "pay" before the exact-match branches are reached.
                if (text.contains(getString(R.string.GUESTMENU1_HEAD)) || text.contains(getString(R.string.MAINMENU2))) {
                    link = "pay";
                } else if (text.equals(getString(R.string.EDIT_PROFILE))) {
                    link = "profile";
                } else if (text.equals(getString(R.string.MAINMENU12))) {
                    // Here, and in the branches below that do the same, the localized title itself
                    // is the link, so the caller must compare it against the same string resource
                    // in the same language.
                    link = getString(R.string.MAINMENU12);
                } else if (text.equals(getString(R.string.MAINMENU8))) {
                    link = "bill";
                } else if (text.equals(getString(R.string.MAINMENU14))) {
                    link = "friends";
                } else if (text.equals(getString(R.string.GUESTMENU8))) {
                    link = "enquiry";
                } else if (text.equals(getString(R.string.MAINMENU20))) {
                    link = "emergency";
                }
                else if (text.equals(getString(R.string.SERVICE_TYPE))) {
                    link = "services";
                } else if (text.equals(getString(R.string.contact_us))) {
                    link = getString(R.string.contact_us);
                } else if (text.equals(getString(R.string.action_settings))) {
                    link = getString(R.string.action_settings);
                } else if (text.equals(getString(R.string.MAINMENU13))) {
                    link = getString(R.string.MAINMENU13);
                } else if (text.equals(getString(R.string.MAINMENU14))) {
                    link = getString(R.string.MAINMENU14);
                } else if (text.equals(getString(R.string.MAINMENU15))) {
                    link = getString(R.string.MAINMENU15);
                }
                else if (text.equals(getString(R.string.MAINMENU16))) {
                    link = getString(R.string.MAINMENU16);
                } else if (text.equals(getString(R.string.MAINMENU21))) {
                    link = getString(R.string.MAINMENU21);
                }else if (text.equals(getString(R.string.MAINMENU19))) {
                    link = getString(R.string.MAINMENU19);
                } else if (text.equals(getString(R.string.MAINMENU22))) {
                link = getString(R.string.MAINMENU22);
            } else if (text.equals(getString(R.string.MAINMENU23))) {
                link = getString(R.string.MAINMENU23);
            } else if (text.equals(getString(R.string.MAINMENU24))) {
                link = getString(R.string.MAINMENU24);
            } else if (text.equals(getString(R.string.MAINMENU25))) {
                link = getString(R.string.MAINMENU25);
            } else if (text.equals(getString(R.string.MAINMENU27))) {
                link = getString(R.string.MAINMENU27);
            } else if (text.equals(getString(R.string.MAINMENU28))) {
                link = getString(R.string.MAINMENU28);
            }else if (text.equals(getString(R.string.MAINMENU29))) {
                link = getString(R.string.MAINMENU29);
            }else if (text.equals(getString(R.string.MAINMENU30))) {
                link = getString(R.string.MAINMENU30);
             }else if (text.equals(getString(R.string.MAINMENU31))) {
                link = getString(R.string.MAINMENU31);
            } else if (text.equals(getString(R.string.MAINMENU32))) {
                link = getString(R.string.MAINMENU32);
            }else if (text.equals(getString(R.string.MAINMENU33))) {
                link = getString(R.string.MAINMENU33);
            }else if (text.equals(getString(R.string.MAINMENU34))) {
                link = getString(R.string.MAINMENU34);
            }         else if (text.equals(getString(R.string.MAINMENU35))) {
                link = getString(R.string.MAINMENU35);
            }else if (text.equals(getString(R.string.MAINMENU37)) || text.equals(getString(R.string.OTHER_SERVICES_FOLLOWUP))) {
                link = getString(R.string.MAINMENU37);
            }


                // The caller reads the link back with getData(). setResult must run before
                // finish() for the result to be delivered to the caller.
                returnIntent.setData(Uri.parse(link));
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Replaces the fragment currently in tab_container with the given one under the given tag.
     * commit() schedules the change rather than running it immediately.
     */
    public void showFragments(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.tab_container, fragment, tag);
        ft.commit();
    }

    private void setActionBar() {
        View toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.title_text);
        tv_done = (TextView) toolbar.findViewById(R.id.tv_done);
        // The done button is hidden, but its click handler is still registered below.
        tv_done.setVisibility(View.GONE);
        iv_close = (ImageView) toolbar.findViewById(R.id.left_button);
        toolbar_title.setText(R.string.SEARCH);
        tv_done.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id; left_button and tv_done both go back through onBackPressed.
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_Button:
                goToHappinessMetre();
                break;
            case R.id.tv_done:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity without calling setResult, so the caller
        // receives RESULT_CANCELED; MainActivity is then started as a new screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
