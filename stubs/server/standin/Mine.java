// Part of the app server's stand-in (see StandIn.java): the mine tab's paths: the user's album
// (add, mark burn-after-reading or paid, delete, restore burned photos), avatar, profile edits,
// the privacy and notification switches, the tab's counts, and the users who visited me, whom I
// like and whom I blacklisted (visitors only for a VIP man or a certified woman, as the app's gate).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the mine tab's user routes on the Router; each handler reads or changes the calling
 * user's Store.User (c.me) in place and returns it or a view, refusing with Reply.Refused where a
 * check fails. Photos are looked up by imgId through mine(c), which refuses when none match.
 * users(c, ids) reverses the ids so the latest added come first, pages them with Store.page and
 * adds each one's last visit time. A profile edit uses up one of editorNumber's edits and then
 * calls wallet.tip. The album mode needs exactly one of four flags set, and paid or verify also
 * needs certification. The flag helper turns any value other than 1 into 0.
 */
final class Mine {
    private final Store store;
    private final Wallet wallet;

    Mine(Store store, Wallet wallet) {
        this.store = store;
        this.wallet = wallet;
    }

    void routes(Router r) {
        r.on("perCenter/photo/uploadImage", c -> {
            int imgId = c.intParam("imgId", 0);
            Store.Blob blob = store.blobs.get(imgId);
            if (blob == null || blob.owner != c.me.id) {
                throw new Reply.Refused("请先上传照片");
            }
            Store.Photo p = new Store.Photo();
            p.id = store.next("photo");
            p.imgId = imgId;
            p.photoId = c.me.photoId;
            p.fireImg = c.intParam("fireImg", 0);
            p.moneyImg = c.intParam("moneyImg", 0);
            p.createTime = Store.now();
            c.me.album.add(p);
            return p;
        });
        r.on("perCenter/photo/newShowPhoto", c -> {
            Map<String, Object> entity = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Photo p : store.user(c, "photoId").album) {
                list.add(Store.view(c.me, p));
            }
            entity.put("list", list);
            entity.put("isTip", wallet.tip(c.me));
            return entity;
        });
        r.on("perCenter/photo/setSingleImg", c -> {
            Store.Photo p = mine(c);
            p.fireImg = c.intParam("fireImg", p.fireImg);
            p.moneyImg = c.intParam("moneyImg", p.moneyImg);
            return Store.view(c.me, p);
        });
        r.on("perCenter/photo/deleteImage", c -> c.me.album.remove(mine(c)));
        // One-key restore: the burn-after-reading photos can be seen again by everyone.
        r.on("perCenter/photo/recover", c -> {
            for (Store.Photo p : c.me.album) {
                p.burnedBy.clear();
            }
            return true;
        });
        r.on("perCenter/personal/updateHeadImg", c -> {
            int header = c.intParam("headerImgId", 0);
            if (!store.blobs.containsKey(header)) {
                throw new Reply.Refused("请先上传头像");
            }
            c.me.headerImgId = header;
            return c.me;
        });
        r.on("perCenter/personal/editInfomation", c -> {
            Store.User me = c.me;
            if (me.editorNumber <= 0) {
                throw new Reply.Refused("本月可修改次数已达上限");
            }
            me.nickName = c.need("nickName", "请输入昵称");
            me.weChat = c.param("weChat", "");
            me.qq = c.param("qq", "");
            me.job = c.param("job", "");
            me.height = c.param("height", "");
            me.weight = c.param("weight", "");
            me.introduce = c.param("introduce", "");
            if (c.param("birthday") != null) {
                Account.birthday(me, c.param("birthday"));
            }
            me.editorNumber--;
            wallet.tip(me);
            return me;
        });
        // The album's mode: exactly one of open, paid (lock, with its price), verify and hide.
        r.on("user/private/setInfomationLock", c -> {
            Store.User me = c.me;
            int open = c.intParam("isOpen", 0), paid = c.intParam("lock", 0);
            int verify = c.intParam("isVerify", 0), hide = c.intParam("isHide", 0);
            if (open + paid + verify + hide != 1) {
                throw new Reply.Refused("请选择一种相册权限");
            }
            if ((paid == 1 || verify == 1) && me.certification == 0) {
                throw new Reply.Refused("您还未进行认证");
            }
            int money = c.intParam("money", me.payMoney);
            if (paid == 1 && money <= 0) {
                throw new Reply.Refused("请设置查看金额");
            }
            me.isOpen = open;
            me.isPay = paid;
            me.isVerify = verify;
            me.isHide = hide;
            me.payMoney = money;
            return me;
        });
        r.on("user/private/hideLocation", c -> {
            c.me.hideLocation = flag(c, "hideLocation");
            return c.me;
        });
        r.on("user/private/hideLineTime", c -> {
            c.me.hideLineTime = flag(c, "hideLineTime");
            return c.me;
        });
        r.on("user/private/hideChat", c -> {
            c.me.hideChat = flag(c, "hideChat");
            return c.me;
        });
        r.on("user/private/allowDate", c -> {
            c.me.allowDate = flag(c, "allowDate");
            return c.me;
        });
        r.on("user/private/messageSwitch", c -> {
            Store.User me = c.me;
            me.chatOn = flag(c, "chatOn");
            me.signOn = flag(c, "signOn");
            me.likeOn = flag(c, "likeOn");
            me.commentOn = flag(c, "commentOn");
            me.dynamicOn = flag(c, "dynamicOn");
            me.applyOn = flag(c, "applyOn");
            return me;
        });

        // The wallet's balance, how many viewed me, and how many burned my photos.
        r.on("perCenter/personal/showHistoryCount", c -> {
            Set<Integer> burners = new HashSet<>();
            for (Store.Photo p : c.me.album) {
                burners.addAll(p.burnedBy);
            }
            return Map.of("wallet", c.me.amount, "number", c.me.visitors.size(), "firePeoples", burners.size());
        });
        r.on("perCenter/personal/showMyHistory", c -> {
            if (!Store.privileged(c.me)) {
                throw new Reply.Refused(c.me.sex == 0 ? "您还不是会员 无法查看历史访客" : "您还未认证 无法查看历史访客");
            }
            return users(c, c.me.visitors.keySet());
        });
        r.on("perCenter/personal/showMyLike", c -> users(c, c.me.likes));
        r.on("perCenter/personal/showMyBlack", c -> users(c, c.me.blacks));
    }

    /** Users by id, the latest added first, as the viewer sees them, with when they last visited. */
    private List<Map<String, Object>> users(Call c, Collection<Integer> ids) {
        List<Integer> latest = new ArrayList<>(ids);
        Collections.reverse(latest);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : Store.page(latest, c.intParam("pageIndex", 0))) {
            Map<String, Object> v = store.view(c.me, store.users.get(id), c.me.lat, c.me.lon);
            v.put("createTime", c.me.visitors.get(id));
            list.add(v);
        }
        return list;
    }

    private static int flag(Call c, String name) {
        return c.intParam(name, 0) == 1 ? 1 : 0;
    }

    /** One of the user's own photos, by imgId. */
    private static Store.Photo mine(Call c) throws Reply.Refused {
        int imgId = c.intParam("imgId", 0);
        for (Store.Photo p : c.me.album) {
            if (p.imgId == imgId) {
                return p;
            }
        }
        throw new Reply.Refused("照片不存在");
    }
}
