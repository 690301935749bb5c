package com.zalvalin.petpanion.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.PathDrawActivity;
import com.zalvalin.petpanion.activity.PetListActivity;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.model.Place;
import com.zalvalin.petpanion.model.respDTO.ServiceDto;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;

import java.util.Locale;

/**
 * The app's dialogs. A button that runs a caller's View.OnClickListener carries its Dialog as
 * the view's tag, so the listener can close it with ((Dialog) view.getTag()).dismiss().
 */
public class DialogUtil {

    private static Dialog newDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Hands the dialog to a caller's listener through the view's tag.
     */
    private static void bind(View view, Dialog dialog, View.OnClickListener listener) {
        view.setTag(dialog);
        view.setOnClickListener(listener);
    }

    private static View.OnClickListener dismiss(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * dialog_ok with the message in title_tv and the heading (tv_title) hidden unless given.
     */
    private static Dialog okLayout(Context context, String title, String message) {
        Dialog dialog = newDialog(context, R.layout.dialog_ok);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        TextView tvMessage = dialog.findViewById(R.id.title_tv);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        ((TextView) dialog.findViewById(R.id.ok_btn)).setText(R.string.du_ok);
        return dialog;
    }

    /**
     * yes_no_dialog with the given texts; an empty title hides the heading.
     */
    private static Dialog yesNoLayout(Context context, String title, String message, int yesText, int noText) {
        Dialog dialog = newDialog(context, R.layout.yes_no_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.btn_yes)).setText(yesText);
        ((TextView) dialog.findViewById(R.id.btn_no)).setText(noText);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A message with OK, which only closes it.
     */
    public static void showOkClickDialogDismiss(Context context, String message) {
        Dialog dialog = okLayout(context, null, message);
        dialog.findViewById(R.id.ok_btn).setOnClickListener(dismiss(dialog));
        dialog.show();
    }

    public static void okDialog(Context context, String message) {
        showOkClickDialogDismiss(context, message);
    }

    /**
     * A message with OK that runs the listener (which closes the dialog); the dialog is returned.
     */
    public static Dialog showOkClickDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = okLayout(context, null, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        bind(dialog.findViewById(R.id.ok_btn), dialog, listener);
        dialog.show();
        return dialog;
    }

    /**
     * A question with OK and Cancel; either closes the dialog, then calls back onClickOk or
     * onClickCancel.
     */
    public static void showOkCancelCallbackDialog(Context context, String message, final OnDialogClicklistener listener) {
        final Dialog dialog = newDialog(context, R.layout.ok_cancel_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(message);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        okBtn.setText(R.string.du_ok);
        cancelBtn.setText(R.string.du_cancel);
        cancelBtn.setVisibility(View.VISIBLE);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOk();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickCancel();
            }
        });
        dialog.show();
    }

    /**
     * The congratulations dialog with the message; its button runs the listener.
     */
    public static void congratulationDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = newDialog(context, R.layout.congratulations_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.du_congratulations);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        TextView button = dialog.findViewById(R.id.btnAssign);
        button.setText(R.string.du_ok);
        bind(button, dialog, listener);
        dialog.show();
    }

    /**
     * Shown when a walk passes the daily goal: time and distance (miles) so far. The button
     * closes it and runs the listener, which ends the walk.
     */
    public static void dialogDailyGoalTarget(Context context, String time, double distance, final View.OnClickListener listener) {
        final Dialog dialog = newDialog(context, R.layout.congratulations_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.du_daily_goal_title);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(context.getString(R.string.du_daily_goal_message,
                time, String.format(Locale.ENGLISH, "%.2f", distance)));
        TextView button = dialog.findViewById(R.id.btnAssign);
        button.setText(R.string.du_end_walk);
        button.setTag(dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Booking needs at least one pet chosen.
     */
    public static void selectPet(Context context) {
        showOkClickDialogDismiss(context, context.getString(R.string.du_select_pet));
    }

    /**
     * After registration: add a pet now (first listener) or later (second listener).
     */
    public static void addPetNoDialog(Context context, String message, View.OnClickListener addListener, View.OnClickListener laterListener) {
        Dialog dialog = yesNoLayout(context, context.getString(R.string.du_welcome), message, R.string.du_add_pet, R.string.du_later);
        dialog.findViewById(R.id.iv_cross).setVisibility(View.GONE);
        bind(dialog.findViewById(R.id.btn_yes), dialog, addListener);
        bind(dialog.findViewById(R.id.btn_no), dialog, laterListener);
        dialog.show();
    }

    /**
     * Asks before cancelling an appointment; Yes runs the listener, No and the cross close it.
     */
    public static void showCancelDialog(Context context, View.OnClickListener listener) {
        Dialog dialog = yesNoLayout(context, context.getString(R.string.du_cancel_appointment),
                context.getString(R.string.du_cancel_appointment_message), R.string.du_yes, R.string.du_no);
        bind(dialog.findViewById(R.id.btn_yes), dialog, listener);
        dialog.findViewById(R.id.btn_no).setOnClickListener(dismiss(dialog));
        dialog.findViewById(R.id.iv_cross).setOnClickListener(dismiss(dialog));
        dialog.show();
    }

    /**
     * The medical-records consent text with Confirm and Cancel (the cross counts as Cancel).
     * Confirm closes the dialog after its listener has run.
     */
    public static void dialogMedical(Context context, String message, final View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        final Dialog dialog = yesNoLayout(context, context.getString(R.string.du_medical_records), message, R.string.du_confirm, R.string.du_cancel);
        View yes = dialog.findViewById(R.id.btn_yes);
        yes.setTag(dialog);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(v);
                dialog.dismiss();
            }
        });
        bind(dialog.findViewById(R.id.btn_no), dialog, cancelListener);
        bind(dialog.findViewById(R.id.iv_cross), dialog, cancelListener);
        dialog.show();
    }

    /**
     * A question with Yes (runs the listener, which closes the returned dialog) and Cancel.
     */
    public static Dialog showYesCancelDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = yesNoLayout(context, null, message, R.string.du_yes, R.string.du_cancel);
        bind(dialog.findViewById(R.id.btn_yes), dialog, listener);
        dialog.findViewById(R.id.btn_no).setOnClickListener(dismiss(dialog));
        dialog.findViewById(R.id.iv_cross).setOnClickListener(dismiss(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Explains how the pet's colours are chosen.
     */
    public static void addColorHelp(Context context) {
        Dialog dialog = okLayout(context, context.getString(R.string.du_color_help_title), context.getString(R.string.du_color_help_message));
        dialog.findViewById(R.id.ok_btn).setOnClickListener(dismiss(dialog));
        dialog.show();
    }

    /**
     * Asks for a new colour name. Add runs the listener, which reads the returned field.
     */
    public static EditText showAddColor(Context context, String colorName, View.OnClickListener listener) {
        Dialog dialog = newDialog(context, R.layout.dialog_util_add_color);
        EditText etColorName = dialog.findViewById(R.id.du_et_color_name);
        etColorName.setText(colorName);
        bind(dialog.findViewById(R.id.du_ok), dialog, listener);
        dialog.findViewById(R.id.du_cancel).setOnClickListener(dismiss(dialog));
        dialog.show();
        return etColorName;
    }

    /**
     * Asks for the pet's new weight in its unit (weight type 1 = kg, else lb), starting from the
     * current one. Update runs the listener, which reads et_weight_updated; an empty value is
     * refused here.
     */
    public static void dialogWeightUpdate(Context context, PetsDetail petsDetail, String currentWeight, final View.OnClickListener listener) {
        final Dialog dialog = newDialog(context, R.layout.dialog_util_weight_update);
        ((TextView) dialog.findViewById(R.id.du_title)).setText(context.getString(R.string.du_weight_title, petsDetail.getPetName()));
        boolean kg = petsDetail.getPetsHealth() != null && Integer.valueOf(1).equals(petsDetail.getPetsHealth().getWeightType());
        ((TextView) dialog.findViewById(R.id.du_unit)).setText(kg ? R.string.du_kg : R.string.du_lb);
        final EditText etWeight = dialog.findViewById(R.id.et_weight_updated);
        if (currentWeight != null) {
            etWeight.setText(currentWeight);
        }
        View update = dialog.findViewById(R.id.du_ok);
        update.setTag(dialog);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etWeight.getText().toString().trim().isEmpty()) {
                    etWeight.setError(v.getContext().getString(R.string.du_enter_weight));
                } else {
                    listener.onClick(v);
                }
            }
        });
        dialog.findViewById(R.id.du_cancel).setOnClickListener(dismiss(dialog));
        dialog.show();
    }

    /**
     * Asks to confirm a medical-records request with the consent text; OK calls onClickOk.
     */
    public static void requestNewDialog(Context context, String message, final OnDialogClicklistener listener) {
        final Dialog dialog = yesNoLayout(context, context.getString(R.string.du_medical_records), message, R.string.du_confirm, R.string.du_cancel);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOk();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickCancel();
            }
        };
        dialog.findViewById(R.id.btn_no).setOnClickListener(cancel);
        dialog.findViewById(R.id.iv_cross).setOnClickListener(cancel);
        dialog.show();
    }

    /**
     * A clinic from the vet lists: book (clinics known to the server, by vet_clinic_id),
     * navigate, call.
     */
    public static void bookAppointmentDialog(final Context context, final Integer vetClinicId, final Clinic clinic, boolean isMyVet) {
        String name = clinic.getVetClinicName() != null ? clinic.getVetClinicName() : clinic.getCurrentPlaceName();
        String address = clinic.getVetClinicAddress() != null ? clinic.getVetClinicAddress() : clinic.getCurrentPlaceAddress();
        double lat = clinic.getVetClinicLat();
        double lon = clinic.getVetClinicLon();
        if (lat == 0 && lon == 0 && clinic.getCurrentPlaceLatitude() != null && clinic.getCurrentPlaceLongitude() != null) {
            lat = clinic.getCurrentPlaceLatitude();
            lon = clinic.getCurrentPlaceLongitude();
        }
        final Dialog dialog = vetPopup(context, name, context.getString(isMyVet ? R.string.du_my_vet : R.string.du_practice),
                address, lat, lon, clinicPhone(clinic));
        View book = dialog.findViewById(R.id.du_book);
        if (vetClinicId != null && vetClinicId > 0) {
            book.setVisibility(View.VISIBLE);
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, PetListActivity.class);
                    intent.putExtra("vetId", vetClinicId.intValue());
                    intent.putExtra("clinic", clinic);
                    context.startActivity(intent);
                }
            });
        }
        dialog.show();
    }

    /**
     * A place found near the user (Google Places row, with the service searched for) or a nearby
     * vet: navigate, and call when a number is known. Zero coordinates mean "use the clinic's".
     */
    public static void getGoogleDataContact(Context context, Place place, double lat, double lon, Clinic clinic, ServiceDto serviceDto) {
        String name = null, address = null, phone = null;
        if (place != null) {
            name = place.getPlaceName();
            address = place.getPlaceAddress();
        }
        if (clinic != null) {
            if (name == null) {
                name = clinic.getNearVetsName() != null ? clinic.getNearVetsName()
                        : clinic.getCurrentPlaceName() != null ? clinic.getCurrentPlaceName() : clinic.getVetClinicName();
            }
            if (address == null) {
                address = clinic.getCurrentPlaceAddress() != null ? clinic.getCurrentPlaceAddress() : clinic.getVetClinicAddress();
            }
            if (lat == 0 && lon == 0) {
                if (clinic.getCurrentPlaceLatitude() != null && clinic.getCurrentPlaceLongitude() != null) {
                    lat = clinic.getCurrentPlaceLatitude();
                    lon = clinic.getCurrentPlaceLongitude();
                } else {
                    lat = clinic.getVetClinicLat();
                    lon = clinic.getVetClinicLon();
                }
            }
            phone = clinicPhone(clinic);
        }
        String kind = serviceDto != null ? serviceDto.getServiceName() : context.getString(R.string.du_practice);
        vetPopup(context, name, kind, address, lat, lon, phone).show();
    }

    private static String clinicPhone(Clinic clinic) {
        return !TextUtils.isEmpty(clinic.getClinicContact()) ? clinic.getClinicContact() : clinic.getPhoneNumber();
    }

    /**
     * dialog_util_vet_popup: name, kind, address; Navigate opens the route screen, Call the
     * dialer. Book stays hidden until a caller shows it.
     */
    private static Dialog vetPopup(final Context context, String name, String kind, String address,
                                   final double lat, final double lon, final String phone) {
        final Dialog dialog = newDialog(context, R.layout.dialog_util_vet_popup);
        ((TextView) dialog.findViewById(R.id.du_title)).setText(name);
        ((TextView) dialog.findViewById(R.id.du_kind)).setText(kind);
        ((TextView) dialog.findViewById(R.id.du_address)).setText(TextUtils.isEmpty(address) ? context.getString(R.string.du_no_address) : address);
        dialog.findViewById(R.id.du_book).setVisibility(View.GONE);
        View navigate = dialog.findViewById(R.id.du_navigate);
        if (lat == 0 && lon == 0) {
            navigate.setVisibility(View.GONE);
        }
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, PathDrawActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                context.startActivity(intent);
            }
        });
        View call = dialog.findViewById(R.id.du_call);
        if (TextUtils.isEmpty(phone)) {
            call.setVisibility(View.GONE);
        }
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        dialog.findViewById(R.id.du_close).setOnClickListener(dismiss(dialog));
        return dialog;
    }
}
