#!/usr/bin/env bash
# Puts the AARs that Maven copied to <build dir>/aar (and aar-test) on the class paths, then makes R
# and the resource apk that Robolectric reads with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}

unpack() { # AAR folder, classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" "$2" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null
        done
    done
    return 0
}
unpack $t/aar $t/classes
for aar in $t/aar/*.aar; do rm -f "$t/aar-test/$(basename "$aar")"; done
unpack $t/aar-test $t/test-classes

res=(-S src/main/res)
packages=com.gd.common_library
for dir in $t/aar/*/; do
    [ -d "$dir/res" ] || continue
    # aapt v1 reads neither <id name=".."/> nor a format on android: attrs in a declare-styleable.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)>#<item type="id" name="\1"\2>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p $t/generated-sources/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
    -J $t/generated-sources/aapt -F "$t/resources.ap_" --extra-packages "$packages"
