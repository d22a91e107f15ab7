/*
 * Looks up each view the identity form needs in the inflated layout, casts it and stores it in the
 * matching field of the activity. It then attaches click listeners that all forward to the
 * activity's single onClick, which branches on the view id. bind must run after the activity's
 * layout is set, because every lookup goes through source. unbind clears the same twenty fields so
 * the activity stops holding the views. The nine listeners match the nine ids in the activity's
 * @OnClick list.
 */
package com.calvebex.artexhibition.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.AsThreeView;

/**
 * Typed on T rather than on the activity itself, so one binder serves any subclass; the fields it
 * writes must stay non-private in the activity for these direct assignments to compile.
 */
public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is used by the cast and, where present,
        // the listener call before the next lookup overwrites it.
        View view;
        // findRequiredView throws an exception naming the quoted description when the id is absent
        // from the layout, so a layout missing any of these ids cannot be bound; castView reports
        // the same way when the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        target.userCommontitleTv = (TextView) finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
        view = (View) finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
        target.userCommontitleBackIv = (ImageView) finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's frame
        // has been handled; that gate is shared by every such listener, so quick taps on two
        // different views run only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox gets no listener; the activity only reads its checked state while
        // validating a submission.
        view = (View) finder.findRequiredView(source, R.id.cb_submit, "field 'cb_submit'");
        target.cb_submit = (CheckBox) finder.castView(view, R.id.cb_submit, "field 'cb_submit'");
        // Each card image keeps a field and also forwards clicks, so the picked photo can be shown
        // in the same view the user tapped.
        view = (View) finder.findRequiredView(source, R.id.id_card_head, "field 'ivIdCardHead' and method 'onClick'");
        target.ivIdCardHead = (ImageView) finder.castView(view, R.id.id_card_head, "field 'ivIdCardHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_card_tail, "field 'ivIdCardTail' and method 'onClick'");
        target.ivIdCardTail = (ImageView) finder.castView(view, R.id.id_card_tail, "field 'ivIdCardTail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.student_card_head, "field 'ivStudentCardHead' and method 'onClick'");
        target.ivStudentCardHead = (ImageView) finder.castView(view, R.id.student_card_head, "field 'ivStudentCardHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.student_card_tail, "field 'ivStudentCardTail' and method 'onClick'");
        target.ivStudentCardTail = (ImageView) finder.castView(view, R.id.student_card_tail, "field 'ivStudentCardTail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text rows get no listeners; their center text is read during validation and sent
        // with the submission.
        view = (View) finder.findRequiredView(source, R.id.atv_name, "field 'atv_name'");
        target.atv_name = (AsThreeView) finder.castView(view, R.id.atv_name, "field 'atv_name'");
        view = (View) finder.findRequiredView(source, R.id.atv_id, "field 'atv_id'");
        target.atv_id = (AsThreeView) finder.castView(view, R.id.atv_id, "field 'atv_id'");
        view = (View) finder.findRequiredView(source, R.id.atv_school_name, "field 'atv_school_name'");
        target.atv_school_name = (AsThreeView) finder.castView(view, R.id.atv_school_name, "field 'atv_school_name'");
        view = (View) finder.findRequiredView(source, R.id.atv_stu_num, "field 'atv_stu_num'");
        target.atv_stu_num = (AsThreeView) finder.castView(view, R.id.atv_stu_num, "field 'atv_stu_num'");
        // The three picker rows get listeners so a tap opens the date or education picker in the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.astv_born_date, "field 'astvBornDate' and method 'onClick'");
        target.astvBornDate = (AsThreeView) finder.castView(view, R.id.astv_born_date, "field 'astvBornDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.astv_education, "field 'astvEducation' and method 'onClick'");
        target.astvEducation = (AsThreeView) finder.castView(view, R.id.astv_education, "field 'astvEducation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.astv_study_date, "field 'astvStudyDate' and method 'onClick'");
        target.astvStudyDate = (AsThreeView) finder.castView(view, R.id.astv_study_date, "field 'astvStudyDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four image views are only stored; the activity hides one of them when a photo is
        // picked for the matching card side.
        view = (View) finder.findRequiredView(source, R.id.iv_card_pos, "field 'iv_card_pos'");
        target.iv_card_pos = (ImageView) finder.castView(view, R.id.iv_card_pos, "field 'iv_card_pos'");
        view = (View) finder.findRequiredView(source, R.id.iv_card_neg, "field 'iv_card_neg'");
        target.iv_card_neg = (ImageView) finder.castView(view, R.id.iv_card_neg, "field 'iv_card_neg'");
        view = (View) finder.findRequiredView(source, R.id.iv_stu_pos, "field 'iv_stu_pos'");
        target.iv_stu_pos = (ImageView) finder.castView(view, R.id.iv_stu_pos, "field 'iv_stu_pos'");
        view = (View) finder.findRequiredView(source, R.id.iv_stu_neg, "field 'iv_stu_neg'");
        target.iv_stu_neg = (ImageView) finder.castView(view, R.id.iv_stu_neg, "field 'iv_stu_neg'");
        view = (View) finder.findRequiredView(source, R.id.atv_identity_card, "field 'atvIdentityCard'");
        target.atvIdentityCard = (AsThreeView) finder.castView(view, R.id.atv_identity_card, "field 'atvIdentityCard'");
        view = (View) finder.findRequiredView(source, R.id.atv_student_card, "field 'atvStudentCard'");
        target.atvStudentCard = (AsThreeView) finder.castView(view, R.id.atv_student_card, "field 'atvStudentCard'");
        // The submit button is wired to onClick but never stored, which is why unbind has no line
        // for it.
        view = (View) finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the twenty fields bind assigned, so activity code touching a view afterwards
     * gets a NullPointerException; the click listeners stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.userCommontitleTv = null;
        target.userCommontitleBackIv = null;
        target.cb_submit = null;
        target.ivIdCardHead = null;
        target.ivIdCardTail = null;
        target.ivStudentCardHead = null;
        target.ivStudentCardTail = null;
        target.atv_name = null;
        target.atv_id = null;
        target.atv_school_name = null;
        target.atv_stu_num = null;
        target.astvBornDate = null;
        target.astvEducation = null;
        target.astvStudyDate = null;
        target.iv_card_pos = null;
        target.iv_card_neg = null;
        target.iv_stu_pos = null;
        target.iv_stu_neg = null;
        target.atvIdentityCard = null;
        target.atvStudentCard = null;
    }
}
