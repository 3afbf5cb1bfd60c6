/*
 * 购物车计价脚本。Calculator (bu/cart/utils) 把本脚本与一行 calculator.xxx(...) 调用拼在一起执行，
 * 参数是 CartProduct / CartRetailSku / Shop / Coupon 的 JSON，返回值是 CalcResult 等模型的 JSON 文本。
 *
 * 价格：服务商品 = (price + addPeoplePrice × 超出 miniPeopleNum 的人数) × num，另加所选跟组服务与工匠服务
 * (工匠服务减去 gonggeDiscount 中同 jxjyNum 的优惠)；实物商品与套餐零售 SKU = onlinePrice(缺省 sellPrice) × 数量。
 * 城市优惠规则 rules (只作用于不在套餐内的服务商品)：
 *   {"id", "name", "type": "decrease" | "discount" | "people", "productIds": [], "storeIds": [], "metadata": {}}
 *   decrease: 合计满 threshold 减 decrease；discount: 件数满 minCount 按 discount 折 (8.5 = 八五折)；
 *   people: 人数满 minPeople 的商品每人减 decrease。
 * 套餐规则 packageRules：[{"name", "discountRuleId": 子套餐id, "rule": {"decrease": "9"}}]，子套餐内商品减 decrease。
 * 优惠券在规则与套餐优惠之后使用：满足门店、预约星期、商品与人数限制才可用；
 * decrease_coupon 减 discount，discount_coupon 按 discount 折 (maxDeduction 封顶)，product_coupon 抵一件商品。
 */
var calculator = (function () {
    function round(n) {
        return Math.round(n * 100) / 100;
    }

    function sum(list, f) {
        var total = 0;
        list.forEach(function (it) { total += f(it); });
        return total;
    }

    function has(list, id) {
        return !list || list.length === 0 || list.indexOf(id) >= 0;
    }

    function overPeople(people, min) {
        return Math.max(0, people - Math.max(min || 0, 1));
    }

    function skuPrice(sku) {
        return sku.onlinePrice || sku.sellPrice || 0;
    }

    /** 一件购物车商品的价格拆分 (CalcProdResult)，total 为其服务在内的合计 */
    function splitProd(prod) {
        var cart = prod.shopCart || {};
        var num = cart.num || 1;
        var people = cart.peopleNum || prod.defaultPeopleNum || prod.miniPeopleNum || 1;
        var price = 0;
        var services = [];
        if (prod.isEntity) {
            (cart.services || []).forEach(function (s) {
                (prod.retailProductInfo || []).forEach(function (sku) {
                    if (sku.skuId === s.serviceId) price += skuPrice(sku) * (s.num || 1);
                });
            });
        } else {
            var p = prod.price || {};
            price = ((p.price || 0) + (p.addPeoplePrice || 0) * overPeople(people, prod.miniPeopleNum)) * num;
            (cart.services || []).forEach(function (s) {
                (prod.groupServices || []).forEach(function (group) {
                    (group.services || []).forEach(function (ps) {
                        if (ps.serviceId !== s.serviceId) return;
                        var sp = ps.price || {};
                        var v = ((sp.price || 0) + (sp.addPeoplePrice || 0) * overPeople(s.peopleNum || people, ps.miniPeopleNum)) * (s.num || 1);
                        services.push({price: round(v), oriPrice: round(v)});
                    });
                });
            });
            (cart.jxjyNum || []).forEach(function (j) {
                ((prod.gonggeServices || {}).services || []).forEach(function (gs) {
                    if (gs.jxjyNum !== j) return;
                    var v = ((gs.now || 0) + (gs.addPeople || 0) * overPeople(people, gs.minPeople)) * num;
                    var off = sum((prod.gonggeDiscount || []).filter(function (d) { return d.jxjyNum === j; }),
                        function (d) { return d.discount || 0; });
                    services.push({price: round(Math.max(0, v - off)), oriPrice: round(v)});
                });
            });
        }
        return {
            id: prod.productId, uid: prod.shopCartId || cart.shopCartId || "", name: prod.name || "",
            index: prod.indexArray || [], num: num, price: round(price), oriPrice: round(price),
            isEntity: !!prod.isEntity, services: services, people: people * num,
            subPackageId: cart.subPackageId || 0,
            total: round(price + sum(services, function (s) { return s.price; }))
        };
    }

    function splitSku(sku) {
        var v = round(skuPrice(sku) * (sku.num || 1));
        return {
            id: sku.retailProductId, uid: sku.retailShopCartId, name: sku.skuName || "", index: [],
            num: sku.num || 1, price: v, oriPrice: v, isEntity: true, services: [], people: 0,
            subPackageId: sku.subPackageId || 0, total: v
        };
    }

    function ruleInfo(rule, lines, discount) {
        var metadata = {};
        var m = rule.metadata || {};
        for (var k in m) metadata[k] = String(m[k]);
        return {
            id: rule.id || rule.discountRuleId || 0, name: rule.name || "", totalDiscount: round(discount),
            applyId: lines.map(function (l) { return l.id; }), applyUid: lines.map(function (l) { return l.uid; }),
            metadata: metadata
        };
    }

    /** 城市优惠规则，只作用于不在套餐内的服务商品 */
    function applyRules(lines, rules, store) {
        var infos = [];
        (rules || []).forEach(function (rule) {
            if (store && !has(rule.storeIds, store.storeId)) return;
            if (!store && rule.storeIds && rule.storeIds.length > 0) return;
            var hit = lines.filter(function (l) {
                return !l.isEntity && l.subPackageId === 0 && has(rule.productIds, l.id);
            });
            var total = sum(hit, function (l) { return l.total; });
            var discount = 0;
            if (rule.type === "decrease" && hit.length > 0 && total >= (rule.threshold || 0)) {
                discount = rule.decrease || 0;
            } else if (rule.type === "discount" && hit.length >= (rule.minCount || 1)) {
                discount = total * (1 - (rule.discount || 10) / 10);
            } else if (rule.type === "people") {
                hit = hit.filter(function (l) { return l.people >= (rule.minPeople || 1); });
                discount = (rule.decrease || 0) * sum(hit, function (l) { return l.people; });
            }
            discount = Math.min(discount, total);
            if (discount > 0) infos.push(ruleInfo(rule, hit, discount));
        });
        return infos;
    }

    /** 套餐优惠：子套餐内的商品与零售 SKU 合计减去规则里的 decrease */
    function applyPackages(lines, packageRules) {
        var infos = [];
        (packageRules || []).forEach(function (pkg) {
            var hit = lines.filter(function (l) { return l.subPackageId > 0 && l.subPackageId === pkg.discountRuleId; });
            if (hit.length === 0) return;
            var rule = pkg.rule || {};
            var discount = Math.min(parseFloat(rule.decrease || 0) || 0, sum(hit, function (l) { return l.total; }));
            var info = ruleInfo(pkg, hit, discount);
            info.metadata = {package_retail: hit.filter(function (l) { return l.isEntity; }).map(function (l) { return l.uid; })};
            infos.push(info);
        });
        return infos;
    }

    function couponId(coupon) {
        return coupon.template && coupon.template.type === "product_coupon" ? coupon.productCardId : coupon.couponId;
    }

    /** 预约时间的星期，1 = 周一 … 7 = 周日 */
    function weekday(time) {
        var d = time.substring(0, 10).split("-");
        var day = new Date(Number(d[0]), Number(d[1]) - 1, Number(d[2])).getDay();
        return day === 0 ? 7 : day;
    }

    /** 优惠券可抵扣的金额，不可用时为 -1 */
    function couponValue(coupon, lines, time, store, payable) {
        var template = coupon.template || {};
        var limit = template.limit || {};
        if (store && !has(limit.storeIds, store.storeId)) return -1;
        if (time && !has(limit.reservationPeriod, weekday(time))) return -1;
        var hit = lines.filter(function (l) { return !l.isEntity && has(limit.productIds, l.id); });
        if (hit.length === 0) return -1;
        if (limit.maxPeople > 0 && sum(hit, function (l) { return l.people; }) > limit.maxPeople) return -1;
        var base = Math.min(sum(hit, function (l) { return l.total; }), payable);
        var value;
        if (template.type === "decrease_coupon") {
            value = coupon.discount || 0;
        } else if (template.type === "discount_coupon") {
            value = base * (1 - (coupon.discount || 10) / 10);
        } else if (template.type === "product_coupon") {
            value = Math.max.apply(null, hit.map(function (l) { return l.total; }));
        } else {
            return -1;
        }
        var max = limit.maxDeduction || (limit.product && limit.product.maxDeduction) || 0;
        if (max > 0 && template.type !== "decrease_coupon") value = Math.min(value, max);
        return {value: round(Math.min(value, base)), lines: hit};
    }

    function result(time, store, prods, skus, rules, packageRules, coupons, specify) {
        var lines = prods.map(splitProd).concat((skus || []).map(splitSku));
        var ruleCalcInfo = applyRules(lines, rules, store);
        var packageCalcInfo = applyPackages(lines, packageRules);
        var oriPrice = round(sum(lines, function (l) { return l.total; }));
        var ruleDiscount = round(sum(ruleCalcInfo, function (r) { return r.totalDiscount; }));
        var packageDiscount = round(sum(packageCalcInfo, function (r) { return r.totalDiscount; }));
        var payable = Math.max(0, oriPrice - ruleDiscount - packageDiscount);
        var couponCalcInfo = null;
        (coupons || []).forEach(function (coupon) {
            var c = couponValue(coupon, lines, time, store, payable);
            if (c === -1 && !specify) return;
            if (couponCalcInfo && c.value <= couponCalcInfo.canSubPrice) return;
            couponCalcInfo = {
                couponId: couponId(coupon), canUse: c !== -1,
                couponType: (coupon.template || {}).type || "", canSubPrice: c === -1 ? 0 : c.value,
                prodIds: c === -1 ? [] : c.lines.map(function (l) { return l.id; }),
                prodUids: c === -1 ? [] : c.lines.map(function (l) { return l.uid; })
            };
        });
        var couponDiscount = couponCalcInfo ? couponCalcInfo.canSubPrice : 0;
        var price = round(Math.max(0, payable - couponDiscount));
        var retail = sum(lines.filter(function (l) { return l.isEntity; }), function (l) { return l.total; });
        return {
            oriPrice: oriPrice, price: price, retailProdPrice: round(Math.min(retail, price)),
            ruleDiscount: ruleDiscount, couponDiscount: couponDiscount, couponCalcInfo: couponCalcInfo,
            ruleCalcInfo: ruleCalcInfo,
            shopCartInfo: prods.map(function (p) { return {id: p.productId, uid: p.shopCartId || ""}; }),
            packageDiscount: packageDiscount, packageCalcInfo: packageCalcInfo,
            productSplit: lines.map(function (l) {
                return {
                    id: l.id, uid: l.uid, name: l.name, index: l.index, num: l.num, price: l.price,
                    oriPrice: l.oriPrice, isEntity: l.isEntity, services: l.services
                };
            })
        };
    }

    return {
        /** 最优价：逐张试算可用优惠券，取抵扣最多的一张 */
        calcBestPrice: function (time, store, prods, skus, rules, packageRules, coupons) {
            return JSON.stringify(result(time, store, prods, skus, rules, packageRules, coupons, false));
        },
        /** 指定优惠券的价格，券不可用时 couponCalcInfo.canUse 为 false */
        calcSpecifyCoupon: function (time, store, prods, skus, rules, packageRules, coupon) {
            return JSON.stringify(result(time, store, prods, skus, rules, packageRules, [coupon], true));
        },
        /** 只算城市优惠规则 */
        calcRules: function (prods, skus, rules) {
            return JSON.stringify(result(null, null, prods, skus, rules, [], [], false));
        },
        /** 各子套餐的优惠 */
        calcSubPackage: function (prods, skus, packageRules) {
            return JSON.stringify(applyPackages(prods.map(splitProd).concat((skus || []).map(splitSku)), packageRules));
        },
        /** 可用的优惠券 id 与类型 */
        canUseCouponIds: function (time, store, prods, coupons, packageRules) {
            var lines = prods.map(splitProd);
            var payable = sum(lines, function (l) { return l.total; }) -
                sum(applyPackages(lines, packageRules), function (r) { return r.totalDiscount; });
            return JSON.stringify((coupons || []).filter(function (coupon) {
                var c = couponValue(coupon, lines, time, store, payable);
                return c !== -1 && c.value > 0;
            }).map(function (coupon) {
                return {id: couponId(coupon), type: (coupon.template || {}).type || ""};
            }));
        }
    };
})();
