/*
 * Shows details for one file path in a dialog without a title bar: path, name, size, last-modified
 * time, original location and, for jpg or png paths, pixel dimensions. Create it with getInstance
 * so the path is set before onCreate runs, because onCreate fills the views straight away.
 * ButterKnife binds the views after the layout is set, and the OK button only dismisses the
 * dialog.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.DateUtils;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import java.io.File;
import java.util.Date;

public class DialogFileInfor extends Dialog {
    private String path;

    /**
     * Stores the path in the field rather than passing it to the constructor, so it must be set
     * before show() triggers onCreate.
     */
    public static DialogFileInfor getInstance(Context context, String pathFile){
        DialogFileInfor dialogFileInfor = new DialogFileInfor(context, R.style.Theme_Dialog);
        dialogFileInfor.path=pathFile;
        return dialogFileInfor;
    }
    public DialogFileInfor(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * The image-size row is made visible only for jpg or png paths.
     */
    @BindView(R.id.ll_image_size)         View llImageSize;
    @BindView(R.id.tv_added_time)         TextView tvAddedTime;      //date  time
    @BindView(R.id.tv_created_time)         TextView tvCreatedTime;      // taken time
    @BindView(R.id.tv_file_name)          TextView tvFileName;            //name
    @BindView(R.id.tv_file_path)          TextView tvFilePath;      // path
    @BindView(R.id.tv_file_size)          TextView tvFileSize;      // size
    @BindView(R.id.tv_image_size)          TextView tvImageSize;      // image size
    @BindView(R.id.tv_original_path)          TextView tvOriginalPath;      // original path

    @OnClick(R.id.tv_ok)
    public void click(){
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_file_information);

        setCancelable(true);
        // Binding runs after setContentView so the ids can be found; initData needs the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if(!TextUtils.isEmpty(path)){
            tvFilePath.setText(path);
        }
        // new File throws NullPointerException on a null path, so the path must be non-null. An
        // empty path only skips the path text.
        File file = new File(path);
        // If the file is missing, only the path line is filled and the other fields keep their
        // layout defaults.
        if(file.exists()){
            if(!TextUtils.isEmpty(file.getName())){
                tvFileName.setText(file.getName());
            }
            // Uses a case-sensitive substring test, so "a.JPG" is not sized, while "x.jpg.bak" is.
            if(path.contains(".jpg")||path.contains(".png")){
                int[] size=Toolbox.getImageSize(path);
                // Shows width and height joined by an asterisk, for example "1920*1080", assuming
                // Toolbox returns them in that order.
                tvImageSize.setText(size[0]+"*"+size[1]);
                llImageSize.setVisibility(View.VISIBLE);
            }
            tvFileSize.setText(Toolbox.formatSize(file.length()));
            tvAddedTime.setText(DateUtils.getStampByDate(new Date(Toolbox.getLastModifiedTimeInMillis(path)),"yyyy-MM-dd HH:mm:ss"));
            // Looks up where the file used to be, keyed by its bare file name, and shows that
            // path.
            tvOriginalPath.setText(new File(new FileManager(getContext()).readOldPath(file.getName())).getPath());
        }
    }

}
