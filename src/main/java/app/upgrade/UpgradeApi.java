/*
 * Retrofit declaration of an upgrade check: a form-encoded POST sends one req field, and an RxJava
 * Observable emits the parsed UpgradeRes.
 */
package app.upgrade;

import com.velrono.data.server.upgrade.entity.UpgradeRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpgradeApi {

    String BASE_URL = "https://upgrade.example/";

    /**
     * 方法名: checkUpgrade
     * 功能: 升级接口，用于检查更新
     *
     * @return UpgradeRes 升级对象实体
     */
    @FormUrlEncoded
    @POST("/interface/v1.0/system/upgrade.php")
    Observable<UpgradeRes> checkUpgrade(@Field("req") String params);
}
